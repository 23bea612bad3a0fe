package es.brasalor.recibi;

public final class R {

    private R() {}

    /** Contains color declarations. Resource id field types in this class: (int). */
    public static final class color {
        private color() {}

        public static int black = 2131034145;
        public static int white = 2131034881;
    }

    /** Contains dimension definitions. Resource id field types in this class: (dimension/integer). */
    public static final class dimen {
        private dimen() {}

        public static int fab_margin = 2131099792;
    }

    /** Contains drawable declarations. Resource id field types in this class: (drawable). */
    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 2131165322;
        public static int ic_launcher_foreground = 2131165323;
        public static int ic_logo = 2131165324;
        public static int ic_logo_big = 2131165325;
    }

    /** Contains layout declarations. Resource id field types in this class: (layout). */
    public static final class layout {
        private layout() {}

        public static int activity_main = 2131427356;
        public static int content_main = 2131427357;
        public static int fragment_concepto = 2131427374;
        public static int fragment_conceptos = 2131427375;
        public static int fragment_opciones = 2131427376;
        public static int fragment_recibo = 2131427377;
        public static int fragment_recibos = 2131427378;
        public static int item_concepto = 2131427379;
        public static int listitem_concepto_line = 2131427380;
        public static int listitem_recibo_line = 2131427381;
    }

    /** Contains menu declarations. Resource id field types in this class: (menu). */
    public static final class menu {
        private menu() {}

        public static int menu_main = 2131558400;
    }

    /** Contains mipmap declarations. Resource id field types in this class: (mipmap). */
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        public static int ic_logo_foreground = 2131623938;
        public static int ic_logo_round = 2131623939;
    }

    /** Contains navigation declarations. Resource id field types in this class: (navigation). */
    public static final class navigation {
        private navigation() {}

        public static int nav_graph = 2131689472;
    }

    /** Contains string declarations. Resource id field types in this class: (string). */
    public static final class string {
        private string() {}

        public static int action_settings = 2131820571;
        public static int app_name = 2131820573;
        public static int first_fragment_label = 2131820591;
        public static int lorem_ipsum = 2131820595;
        public static int next = 2131820698;
        public static int previous = 2131820704;
        public static int report_planned_date = 2131820705;
        public static int second_fragment_label = 2131820710;
    }

    /** Contains style declarations. Resource id field types in this class: (style). */
    public static final class style {
        private style() {}

        public static int Base_Theme_Recibi = 2131886200;
        public static int Theme_Recibi = 2131886706;
    }

    /** Contains XML configurations. Resource id field types in this class: (xml). */
    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
    }

    /** Contains id declarations. Resource id field types in this class: (id). */
    public static final class id {
        private id() {}

        public static int FragmentConcepto = 2131230725;
        public static int FragmentConceptos = 2131230726;
        public static int FragmentOpciones = 2131230727;
        public static int FragmentRecibo = 2131230728;
        public static int FragmentRecibos = 2131230729;
        public static int action_conceptos = 2131230783;
        public static int action_nuevoconcepto = 2131230793;
        public static int action_nuevorecibo = 2131230794;
        public static int action_opciones = 2131230795;
        public static int action_recibos = 2131230796;
        public static int cfg_backup = 2131230839;
        public static int cfg_cabecera1 = 2131230840;
        public static int cfg_cabecera2 = 2131230841;
        public static int cfg_cabecera3 = 2131230842;
        public static int cfg_cabecera4 = 2131230843;
        public static int cfg_ctr1 = 2131230844;
        public static int cfg_ctr2 = 2131230845;
        public static int cfg_export = 2131230846;
        public static int cfg_flush = 2131230847;
        public static int cfg_pie1 = 2131230848;
        public static int cfg_pie2 = 2131230849;
        public static int cfg_pie3 = 2131230850;
        public static int cfg_restore = 2131230851;
        public static int cfg_settings_title = 2131230852;
        public static int cfg_text_cabecera1 = 2131230853;
        public static int cfg_text_ctrs1 = 2131230854;
        public static int cfg_text_data = 2131230855;
        public static int cfg_text_gap1 = 2131230856;
        public static int cfg_text_pie1 = 2131230857;
        public static int cfg_text_separator = 2131230858;
        public static int cfg_title = 2131230859;
        public static int cfg_title1 = 2131230860;
        public static int cfg_write = 2131230861;
        public static int con_cuantia = 2131230876;
        public static int con_do = 2131230877;
        public static int con_drop = 2131230878;
        public static int con_list_CUANTIA = 2131230879;
        public static int con_list_NAME = 2131230880;
        public static int con_list_REG = 2131230881;
        public static int con_list_ROW = 2131230882;
        public static int con_list_ROW1 = 2131230883;
        public static int con_list_ROW2 = 2131230884;
        public static int con_list_ROW3 = 2131230885;
        public static int con_list_TEXT = 2131230886;
        public static int con_list_listview = 2131230887;
        public static int con_name = 2131230888;
        public static int con_text = 2131230889;
        public static int con_text_btn = 2131230890;
        public static int con_text_cuantia = 2131230891;
        public static int con_text_name = 2131230892;
        public static int con_text_text = 2131230893;
        public static int grp1 = 2131230978;
        public static int idEdtDateFrom = 2131230987;
        public static int idEdtDateTo = 2131230988;
        public static int idSeparator = 2131230989;
        public static int nav_graph = 2131231077;
        public static int nav_host_fragment_content_main = 2131231079;
        public static int rec_clidni = 2131231137;
        public static int rec_cliname = 2131231138;
        public static int rec_code = 2131231139;
        public static int rec_concepto = 2131231140;
        public static int rec_cuantia = 2131231141;
        public static int rec_do = 2131231142;
        public static int rec_drop = 2131231143;
        public static int rec_headers = 2131231144;
        public static int rec_list_ASU = 2131231145;
        public static int rec_list_CLI = 2131231146;
        public static int rec_list_CUANTIA = 2131231147;
        public static int rec_list_FECHA = 2131231148;
        public static int rec_list_REG = 2131231149;
        public static int rec_list_listview = 2131231150;
        public static int rec_name = 2131231151;
        public static int rec_obs = 2131231152;
        public static int rec_prn = 2131231153;
        public static int rec_sel_con = 2131231154;
        public static int rec_text_btn = 2131231155;
        public static int rec_text_cliname = 2131231156;
        public static int rec_text_concepto = 2131231157;
        public static int rec_text_cuantia = 2131231158;
        public static int rec_text_name = 2131231159;
        public static int rec_text_obs = 2131231160;
        public static int spinnerItem = 2131231213;
        public static int toolbar = 2131231270;
    }
}
