package at.kdv.ptwplant;

/**
 * Resource identifiers of the application.
 *
 * <p>Each of the contained classes represents a resource type
 * within your project's resources. Inside each of these classes is one variable per
 * resource of that type. The name of the variable is the
 * resource's identifier.
 */
public final class R {
    private R() {
        // Prevent instantiation
    }

    /**
     * Class containing color resources.
     */
    public static final class color {
        private color() {
            // Prevent instantiation
        }

        /**
         * Color resource for {@code black}.
         */
        public static int black = 2131034145;
        /**
         * Color resource for {@code white}.
         */
        public static int white = 2131035057;
    }

    /**
     * Class containing Drawable values.
     */
    public static final class drawable {
        private drawable() {
            // Prevent instantiation
        }

        /**
         * Drawable value for {@code ic_launcher_background}.
         */
        public static int ic_launcher_background = 2131165331;
        /**
         * Drawable value for {@code ic_launcher_foreground}.
         */
        public static int ic_launcher_foreground = 2131165332;
        /**
         * Drawable value for {@code logo}.
         */
        public static int logo = 2131165342;
    }

    /**
     * Class containing identifier values.
     */
    public static final class id {
        private id() {
            // Prevent instantiation
        }

        /**
         * Identifier value for {@code btdatenholen}.
         */
        public static int btdatenholen = 2131230825;
        /**
         * Identifier value for {@code btdatensenden}.
         */
        public static int btdatensenden = 2131230826;
        /**
         * Identifier value for {@code btdatentransfer}.
         */
        public static int btdatentransfer = 2131230827;
        /**
         * Identifier value for {@code btdbuchungendel}.
         */
        public static int btdbuchungendel = 2131230828;
        /**
         * Identifier value for {@code btdinventurdel}.
         */
        public static int btdinventurdel = 2131230829;
        /**
         * Identifier value for {@code bteinsdbakt}.
         */
        public static int bteinsdbakt = 2131230830;
        /**
         * Identifier value for {@code bteinsspeichern}.
         */
        public static int bteinsspeichern = 2131230831;
        /**
         * Identifier value for {@code bteinstellungen}.
         */
        public static int bteinstellungen = 2131230832;
        /**
         * Identifier value for {@code bteinstzurueck}.
         */
        public static int bteinstzurueck = 2131230833;
        /**
         * Identifier value for {@code btgroessenholen}.
         */
        public static int btgroessenholen = 2131230834;
        /**
         * Identifier value for {@code btinventur}.
         */
        public static int btinventur = 2131230835;
        /**
         * Identifier value for {@code btitdelete}.
         */
        public static int btitdelete = 2131230836;
        /**
         * Identifier value for {@code btitngdelete}.
         */
        public static int btitngdelete = 2131230837;
        /**
         * Identifier value for {@code btminusinv}.
         */
        public static int btminusinv = 2131230838;
        /**
         * Identifier value for {@code btminusngr}.
         */
        public static int btminusngr = 2131230839;
        /**
         * Identifier value for {@code btneuegroesse}.
         */
        public static int btneuegroesse = 2131230840;
        /**
         * Identifier value for {@code btplusinv}.
         */
        public static int btplusinv = 2131230841;
        /**
         * Identifier value for {@code btplusngr}.
         */
        public static int btplusngr = 2131230842;
        /**
         * Identifier value for {@code btprogende}.
         */
        public static int btprogende = 2131230843;
        /**
         * Identifier value for {@code btspeicherninv}.
         */
        public static int btspeicherninv = 2131230844;
        /**
         * Identifier value for {@code btspeichernng}.
         */
        public static int btspeichernng = 2131230845;
        /**
         * Identifier value for {@code btstartinvs}.
         */
        public static int btstartinvs = 2131230846;
        /**
         * Identifier value for {@code btsuchen2inv}.
         */
        public static int btsuchen2inv = 2131230847;
        /**
         * Identifier value for {@code btsuchen2ng}.
         */
        public static int btsuchen2ng = 2131230848;
        /**
         * Identifier value for {@code btsuchen2verk}.
         */
        public static int btsuchen2verk = 2131230849;
        /**
         * Identifier value for {@code btsucheninv}.
         */
        public static int btsucheninv = 2131230850;
        /**
         * Identifier value for {@code btsuchenng}.
         */
        public static int btsuchenng = 2131230851;
        /**
         * Identifier value for {@code btsuchenverk}.
         */
        public static int btsuchenverk = 2131230852;
        /**
         * Identifier value for {@code btverkauf}.
         */
        public static int btverkauf = 2131230853;
        /**
         * Identifier value for {@code btzurückdt}.
         */
        public static int btzurückdt = 2131230854;
        /**
         * Identifier value for {@code btzurückinv}.
         */
        public static int btzurückinv = 2131230855;
        /**
         * Identifier value for {@code btzurückinvs}.
         */
        public static int btzurückinvs = 2131230856;
        /**
         * Identifier value for {@code btzurückng}.
         */
        public static int btzurückng = 2131230857;
        /**
         * Identifier value for {@code btzurückverk}.
         */
        public static int btzurückverk = 2131230858;
        /**
         * Identifier value for {@code divider}.
         */
        public static int divider = 2131230918;
        /**
         * Identifier value for {@code divider2}.
         */
        public static int divider2 = 2131230919;
        /**
         * Identifier value for {@code divider2ng}.
         */
        public static int divider2ng = 2131230920;
        /**
         * Identifier value for {@code dividerng}.
         */
        public static int dividerng = 2131230921;
        /**
         * Identifier value for {@code etblockinvs}.
         */
        public static int etblockinvs = 2131230946;
        /**
         * Identifier value for {@code etdatabasename}.
         */
        public static int etdatabasename = 2131230947;
        /**
         * Identifier value for {@code etinstancename}.
         */
        public static int etinstancename = 2131230948;
        /**
         * Identifier value for {@code etmengeinv}.
         */
        public static int etmengeinv = 2131230949;
        /**
         * Identifier value for {@code etmengengr}.
         */
        public static int etmengengr = 2131230950;
        /**
         * Identifier value for {@code etmitarbinvs}.
         */
        public static int etmitarbinvs = 2131230951;
        /**
         * Identifier value for {@code etpassword}.
         */
        public static int etpassword = 2131230952;
        /**
         * Identifier value for {@code etsqlserver}.
         */
        public static int etsqlserver = 2131230953;
        /**
         * Identifier value for {@code etsuchbegr2inv}.
         */
        public static int etsuchbegr2inv = 2131230954;
        /**
         * Identifier value for {@code etsuchbegr2ng}.
         */
        public static int etsuchbegr2ng = 2131230955;
        /**
         * Identifier value for {@code etsuchbegr2verk}.
         */
        public static int etsuchbegr2verk = 2131230956;
        /**
         * Identifier value for {@code etsuchbegrinv}.
         */
        public static int etsuchbegrinv = 2131230957;
        /**
         * Identifier value for {@code etsuchbegrng}.
         */
        public static int etsuchbegrng = 2131230958;
        /**
         * Identifier value for {@code etsuchbegrverk}.
         */
        public static int etsuchbegrverk = 2131230959;
        /**
         * Identifier value for {@code ettablet}.
         */
        public static int ettablet = 2131230960;
        /**
         * Identifier value for {@code ettbuser}.
         */
        public static int ettbuser = 2131230961;
        /**
         * Identifier value for {@code etuser}.
         */
        public static int etuser = 2131230962;
        /**
         * Identifier value for {@code etzeilheigt}.
         */
        public static int etzeilheigt = 2131230963;
        /**
         * Identifier value for {@code imageView}.
         */
        public static int imageView = 2131231007;
        /**
         * Identifier value for {@code item_click_support}.
         */
        public static int item_click_support = 2131231015;
        /**
         * Identifier value for {@code main}.
         */
        public static int main = 2131231030;
        /**
         * Identifier value for {@code npngrba}.
         */
        public static int npngrba = 2131231110;
        /**
         * Identifier value for {@code npngrst}.
         */
        public static int npngrst = 2131231111;
        /**
         * Identifier value for {@code rvArtikelinventur}.
         */
        public static int rvArtikelinventur = 2131231164;
        /**
         * Identifier value for {@code rvArtikelng}.
         */
        public static int rvArtikelng = 2131231165;
        /**
         * Identifier value for {@code rvArtikelngstart}.
         */
        public static int rvArtikelngstart = 2131231166;
        /**
         * Identifier value for {@code rvArtikelverkauf}.
         */
        public static int rvArtikelverkauf = 2131231167;
        /**
         * Identifier value for {@code sweinstislogging}.
         */
        public static int sweinstislogging = 2131231230;
        /**
         * Identifier value for {@code swlagerverk}.
         */
        public static int swlagerverk = 2131231231;
        /**
         * Identifier value for {@code textViewdt1}.
         */
        public static int textViewdt1 = 2131231253;
        /**
         * Identifier value for {@code textViewdt2}.
         */
        public static int textViewdt2 = 2131231254;
        /**
         * Identifier value for {@code textViewdt3}.
         */
        public static int textViewdt3 = 2131231255;
        /**
         * Identifier value for {@code textViewdt4}.
         */
        public static int textViewdt4 = 2131231256;
        /**
         * Identifier value for {@code textViewdt5}.
         */
        public static int textViewdt5 = 2131231257;
        /**
         * Identifier value for {@code textVieweinst}.
         */
        public static int textVieweinst = 2131231258;
        /**
         * Identifier value for {@code tvanzahl}.
         */
        public static int tvanzahl = 2131231288;
        /**
         * Identifier value for {@code tvanzahls}.
         */
        public static int tvanzahls = 2131231289;
        /**
         * Identifier value for {@code tvbezeichinv}.
         */
        public static int tvbezeichinv = 2131231290;
        /**
         * Identifier value for {@code tvbezeichng}.
         */
        public static int tvbezeichng = 2131231291;
        /**
         * Identifier value for {@code tvblockinv}.
         */
        public static int tvblockinv = 2131231292;
        /**
         * Identifier value for {@code tvblockinvs}.
         */
        public static int tvblockinvs = 2131231293;
        /**
         * Identifier value for {@code tvblockng}.
         */
        public static int tvblockng = 2131231294;
        /**
         * Identifier value for {@code tvgroessebisinv}.
         */
        public static int tvgroessebisinv = 2131231295;
        /**
         * Identifier value for {@code tvgroessebisng}.
         */
        public static int tvgroessebisng = 2131231296;
        /**
         * Identifier value for {@code tvgroessevoninv}.
         */
        public static int tvgroessevoninv = 2131231297;
        /**
         * Identifier value for {@code tvgroessevonng}.
         */
        public static int tvgroessevonng = 2131231298;
        /**
         * Identifier value for {@code tvitbeschreib}.
         */
        public static int tvitbeschreib = 2131231299;
        /**
         * Identifier value for {@code tvitbezeich}.
         */
        public static int tvitbezeich = 2131231300;
        /**
         * Identifier value for {@code tvitblock}.
         */
        public static int tvitblock = 2131231301;
        /**
         * Identifier value for {@code tvitgrvonbis}.
         */
        public static int tvitgrvonbis = 2131231302;
        /**
         * Identifier value for {@code tvitinvbest}.
         */
        public static int tvitinvbest = 2131231303;
        /**
         * Identifier value for {@code tvitmitarb}.
         */
        public static int tvitmitarb = 2131231304;
        /**
         * Identifier value for {@code tvitngbeschreib}.
         */
        public static int tvitngbeschreib = 2131231305;
        /**
         * Identifier value for {@code tvitngbezeich}.
         */
        public static int tvitngbezeich = 2131231306;
        /**
         * Identifier value for {@code tvitngblock}.
         */
        public static int tvitngblock = 2131231307;
        /**
         * Identifier value for {@code tvitnggrvonbis}.
         */
        public static int tvitnggrvonbis = 2131231308;
        /**
         * Identifier value for {@code tvitngmitarb}.
         */
        public static int tvitngmitarb = 2131231309;
        /**
         * Identifier value for {@code tvitngng}.
         */
        public static int tvitngng = 2131231310;
        /**
         * Identifier value for {@code tvitngpflock}.
         */
        public static int tvitngpflock = 2131231311;
        /**
         * Identifier value for {@code tvitngquali}.
         */
        public static int tvitngquali = 2131231312;
        /**
         * Identifier value for {@code tvitngsuchbegr}.
         */
        public static int tvitngsuchbegr = 2131231313;
        /**
         * Identifier value for {@code tvitngsuchbegr2}.
         */
        public static int tvitngsuchbegr2 = 2131231314;
        /**
         * Identifier value for {@code tvitpflock}.
         */
        public static int tvitpflock = 2131231315;
        /**
         * Identifier value for {@code tvitquali}.
         */
        public static int tvitquali = 2131231316;
        /**
         * Identifier value for {@code tvitsuchbegr}.
         */
        public static int tvitsuchbegr = 2131231317;
        /**
         * Identifier value for {@code tvitsuchbegr2}.
         */
        public static int tvitsuchbegr2 = 2131231318;
        /**
         * Identifier value for {@code tvitvkbeschreib}.
         */
        public static int tvitvkbeschreib = 2131231319;
        /**
         * Identifier value for {@code tvitvkbezeich}.
         */
        public static int tvitvkbezeich = 2131231320;
        /**
         * Identifier value for {@code tvitvkgrvonbis}.
         */
        public static int tvitvkgrvonbis = 2131231321;
        /**
         * Identifier value for {@code tvitvklagerbest}.
         */
        public static int tvitvklagerbest = 2131231322;
        /**
         * Identifier value for {@code tvitvkpflock}.
         */
        public static int tvitvkpflock = 2131231323;
        /**
         * Identifier value for {@code tvitvkpreis}.
         */
        public static int tvitvkpreis = 2131231324;
        /**
         * Identifier value for {@code tvitvkquali}.
         */
        public static int tvitvkquali = 2131231325;
        /**
         * Identifier value for {@code tvitvksuchbegr}.
         */
        public static int tvitvksuchbegr = 2131231326;
        /**
         * Identifier value for {@code tvitvksuchbegr2}.
         */
        public static int tvitvksuchbegr2 = 2131231327;
        /**
         * Identifier value for {@code tvitvkvkpreis}.
         */
        public static int tvitvkvkpreis = 2131231328;
        /**
         * Identifier value for {@code tvmitarbinv}.
         */
        public static int tvmitarbinv = 2131231329;
        /**
         * Identifier value for {@code tvmitarbinvs}.
         */
        public static int tvmitarbinvs = 2131231330;
        /**
         * Identifier value for {@code tvmitarbng}.
         */
        public static int tvmitarbng = 2131231331;
        /**
         * Identifier value for {@code tvsuchbegr2inv}.
         */
        public static int tvsuchbegr2inv = 2131231332;
        /**
         * Identifier value for {@code tvsuchbegr2ng}.
         */
        public static int tvsuchbegr2ng = 2131231333;
        /**
         * Identifier value for {@code tvsuchbegrinv}.
         */
        public static int tvsuchbegrinv = 2131231334;
        /**
         * Identifier value for {@code tvsuchbegrng}.
         */
        public static int tvsuchbegrng = 2131231335;
        /**
         * Identifier value for {@code tvueberschriftinvs}.
         */
        public static int tvueberschriftinvs = 2131231336;
        /**
         * Identifier value for {@code tvversion}.
         */
        public static int tvversion = 2131231337;
    }

    /**
     * Class containing layout values.
     */
    public static final class layout {
        private layout() {
            // Prevent instantiation
        }

        /**
         * Layout value for {@code activity_datentransfer}.
         */
        public static int activity_datentransfer = 2131427356;
        /**
         * Layout value for {@code activity_einstellungen}.
         */
        public static int activity_einstellungen = 2131427357;
        /**
         * Layout value for {@code activity_inventur}.
         */
        public static int activity_inventur = 2131427358;
        /**
         * Layout value for {@code activity_inventurstart}.
         */
        public static int activity_inventurstart = 2131427359;
        /**
         * Layout value for {@code activity_main}.
         */
        public static int activity_main = 2131427360;
        /**
         * Layout value for {@code activity_neuegroesse}.
         */
        public static int activity_neuegroesse = 2131427361;
        /**
         * Layout value for {@code activity_verkauf}.
         */
        public static int activity_verkauf = 2131427362;
        /**
         * Layout value for {@code item_artikel}.
         */
        public static int item_artikel = 2131427381;
        /**
         * Layout value for {@code item_artikelng}.
         */
        public static int item_artikelng = 2131427382;
        /**
         * Layout value for {@code item_artikelverkauf}.
         */
        public static int item_artikelverkauf = 2131427383;
    }

    /**
     * Class containing mipmap values.
     */
    public static final class mipmap {
        private mipmap() {
            // Prevent instantiation
        }

        /**
         * Mipmap value for {@code ic_launcher}.
         */
        public static int ic_launcher = 2131558400;
        /**
         * Mipmap value for {@code ic_launcher_round}.
         */
        public static int ic_launcher_round = 2131558401;
    }

    /**
     * Class containing string values.
     */
    public static final class string {
        private string() {
            // Prevent instantiation
        }

        /**
         * String value for {@code app_name}.
         */
        public static int app_name = 2131689500;
    }

    /**
     * Class containing style values.
     */
    public static final class style {
        private style() {
            // Prevent instantiation
        }

        /**
         * Style value for {@code Base.Theme.PTWPlant}.
         */
        public static int Base_Theme_PTWPlant = 2131755127;
        /**
         * Style value for {@code Theme.PTWPlant}.
         */
        public static int Theme_PTWPlant = 2131755705;
    }

    /**
     * Class containing xml values.
     */
    public static final class xml {
        private xml() {
            // Prevent instantiation
        }

        /**
         * Xml value for {@code backup_rules}.
         */
        public static int backup_rules = 2131886080;
        /**
         * Xml value for {@code data_extraction_rules}.
         */
        public static int data_extraction_rules = 2131886081;
    }
}
