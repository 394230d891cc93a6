package com.pelrotix.livewallpapers.photosdof;

public final class R {
    public static final class raw {
        public final static int bumpmap_material_fragment = 2130968576;
        public final static int bumpmap_phong_material = 2130968577;
        public final static int color_picker_material_fragment = 2130968578;
        public final static int color_picker_material_vertex = 2130968579;
        public final static int cube_map_material_fragment = 2130968580;
        public final static int cube_map_material_vertex = 2130968581;
        public final static int diffuse_material_fragment = 2130968582;
        public final static int diffuse_material_vertex = 2130968583;
        public final static int gouraud_material_fragment = 2130968584;
        public final static int gouraud_material_vertex = 2130968585;
        public final static int masked_material_fragment = 2130968587;
        public final static int masked_material_vertex = 2130968588;
        public final static int particle_material_fragment = 2130968589;
        public final static int particle_material_vertex = 2130968590;
        public final static int phong_material_fragment = 2130968591;
        public final static int phong_material_vertex = 2130968592;
        public final static int simple_alpha_material_fragment = 2130968593;
        public final static int simple_material_fragment = 2130968594;
        public final static int simple_material_vertex = 2130968595;
        public final static int skybox_material_fragment = 2130968596;
        public final static int skybox_material_vertex = 2130968597;
        public final static int specular_mask_material_fragment = 2130968598;
        public final static int sphere_material_fragment = 2130968599;
        public final static int sphere_material_vertex =2130968600;
        public final static int toon_material_fragment = 2130968601;
        public final static int video_material_fragment = 2130968603;
        public final static int video_material_vertex = 2130968604;
    }
}
