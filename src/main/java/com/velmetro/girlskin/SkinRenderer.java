package com.velmetro.girlskin;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a blocky character with the skin as its texture, turning about its upright axis. The model
 * is in skin pixels, its feet at y 0, its front toward +z.
 */
public class SkinRenderer implements GLSurfaceView.Renderer {
    // Each box: width, height, depth, where its texture starts (u, v), and its lowest corner.
    static final int[][] BOXES = {
            {8, 8, 8, 0, 0, -4, 24, -4},    // head
            {8, 12, 4, 16, 16, -4, 12, -2}, // body
            {4, 12, 4, 40, 16, -8, 12, -2}, // right arm
            {4, 12, 4, 40, 16, 4, 12, -2},  // left arm
            {4, 12, 4, 0, 16, -4, 0, -2},   // right leg
            {4, 12, 4, 0, 16, 0, 0, -2},    // left leg
    };
    final Bitmap skin;
    // The skin's size in skin pixels: 64 wide, 32 or 64 tall.
    final float texWidth = 64;
    final float texHeight;
    /**
     * Each box has 6 faces, each drawn as two triangles of 3 vertices with 3 floats each: 6 boxes
     * × 6 × 6 × 3 = 648 floats.
     */
    final FloatBuffer vertices = NewBuffer(BOXES.length * 6 * 6 * 3);
    final FloatBuffer texCoords = NewBuffer(BOXES.length * 6 * 6 * 2);
    float angle;

    public SkinRenderer(Bitmap _skin){
        skin = _skin;
        // Keeps texture coordinates in skin pixels at any bitmap scale: a 1024×512 bitmap gives 64
        // × 512 / 1024 = 32.
        texHeight = texWidth * skin.getHeight() / skin.getWidth();
        for (int[] b : BOXES) {
            AddBox(b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7]);
        }
    }

    private static FloatBuffer NewBuffer(int floats){
        // GL reads these from native memory, so the buffer is direct and in the device's byte
        // order.
        return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    private void AddBox(int w, int h, int d, int u, int v, int x, int y, int z){
        int x1 = x + w, y1 = y + h, z1 = z + d;
        // The box's texture strip starts at (u, v): top and bottom in the first d rows, the four
        // sides below. For the head, the top is at (8, 0) and the front at (8, 8), each 8×8.
        AddFace(u + d, v, w, d, x, y1, z, x1, y1, z, x1, y1, z1, x, y1, z1);                // top
        AddFace(u + d + w, v, w, d, x, y, z1, x1, y, z1, x1, y, z, x, y, z);                // bottom
        AddFace(u, v + d, d, h, x, y1, z, x, y1, z1, x, y, z1, x, y, z);                    // right side
        AddFace(u + d, v + d, w, h, x, y1, z1, x1, y1, z1, x1, y, z1, x, y, z1);            // front
        AddFace(u + d + w, v + d, d, h, x1, y1, z1, x1, y1, z, x1, y, z, x1, y, z1);        // left side
        AddFace(u + 2 * d + w, v + d, w, h, x1, y1, z, x, y1, z, x, y, z, x1, y, z);        // back
    }

    /**
     * Adds two triangles for a face whose texture is the rectangle (u, v, w, h) in skin pixels; c
     * holds its corners as x, y, z from the top left, clockwise as seen from outside.
     */
    private void AddFace(int u, int v, int w, int h, int... c){
        // Corners 0-1-2 and 0-2-3 form the face's two triangles, which share the diagonal from
        // corner 0 to corner 2.
        for (int i : new int[]{0, 1, 2, 0, 2, 3}) {
            vertices.put(c[3 * i]).put(c[3 * i + 1]).put(c[3 * i + 2]);
            // Corners 1 and 2 lie on the right edge (u + w) and corners 2 and 3 on the bottom edge
            // (v + h); dividing by the texture size maps them into 0..1.
            texCoords.put((u + (i == 1 || i == 2 ? w : 0)) / texWidth).put((v + (i >= 2 ? h : 0)) / texHeight);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] texture = new int[1];
        gl.glGenTextures(1, texture, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
        // Nearest filtering keeps the skin's pixels sharp when they are magnified.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
        // This runs again whenever the GL context is recreated, and the texture is uploaded anew
        // each time.
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, skin, 0);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glClearColor(0.32f, 0.37f, 0.54f, 1);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        GLU.gluPerspective(gl, 45, (float) width / height, 1, 200);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        gl.glLoadIdentity();
        // The model is 32 high, so moving it down 16 centres it; 70 away lies between the near
        // plane at 1 and the far plane at 200.
        gl.glTranslatef(0, -16, -70);
        gl.glRotatef(angle, 0, 1, 0);
        // Turns 0.5° per frame; the modulo keeps the angle in [0, 360).
        angle = (angle + 0.5f) % 360;
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // The puts in AddFace left both buffers at their end, so they are rewound before GL reads
        // them.
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices.position(0));
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords.position(0));
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, BOXES.length * 6 * 6);
    }
}
