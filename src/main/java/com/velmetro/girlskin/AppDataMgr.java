package com.velmetro.girlskin;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * The app's data: the skin list shipped in assets, and files from the data server.
 */
public class AppDataMgr {
    // The data server's address; it points at this machine unless set otherwise.
    static String SERVER = "http://localhost:8080";
    /**
     * Holds an empty array until LoadSkinList succeeds; a failed load only logs, so the last list,
     * or this empty one, stays.
     */
    static JSONArray SkinList = new JSONArray();

    public static void LoadSkinList(Context c){
        try (InputStream in = c.getAssets().open("skins.json")) {
            SkinList = new JSONArray(ReadAll(in));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the body of the server's file at path + fileName, or "" when the request fails.
     */
    public static String GetFileFromServer(String fileName, String path){
        try (InputStream in = new URL(SERVER + path + fileName).openStream()) {
            return ReadAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            // Failure gives "" rather than null, so callers must treat "" as no file.
            return "";
        }
    }

    private static String ReadAll(InputStream in){
        // The "\A" delimiter matches only at the start of input, so the whole stream is one token;
        // an empty stream gives "".
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }
}
