package de.cyrano.frontierdefence;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010001;
    }
    public static final class drawable {
        public static final int actionbutton=0x7f020000;
        public static final int arrows=0x7f020001;
        public static final int badges=0x7f020002;
        public static final int blut=0x7f020003;
        public static final int border_bottom=0x7f020004;
        public static final int border_top=0x7f020005;
        public static final int explosion=0x7f020006;
        public static final int fireburning=0x7f020007;
        public static final int hit_0=0x7f020008;
        public static final int hit_1=0x7f020009;
        public static final int hit_2=0x7f02000a;
        public static final int hit_3=0x7f02000b;
        public static final int hit_4=0x7f02000c;
        public static final int hit_5=0x7f02000d;
        public static final int hit_6=0x7f02000e;
        public static final int hit_7=0x7f02000f;
        public static final int hlfont02=0x7f020010;
        public static final int icon=0x7f020011;
        public static final int intro_1=0x7f020012;
        public static final int lock=0x7f020013;
        public static final int map_01=0x7f020014;
        public static final int map_02=0x7f020015;
        public static final int map_03=0x7f020016;
        public static final int map_04=0x7f020017;
        public static final int menu=0x7f020018;
        public static final int menu_symbole=0x7f020019;
        public static final int menu_tower=0x7f02001a;
        public static final int menubar_1=0x7f02001b;
        public static final int monsterset_0_0=0x7f02001c;
        public static final int monsterset_0_1=0x7f02001d;
        public static final int monsterset_0_2=0x7f02001e;
        public static final int monsterset_0_3=0x7f02001f;
        public static final int monsterset_0_4=0x7f020020;
        public static final int monsterset_10_0=0x7f020021;
        public static final int monsterset_10_1=0x7f020022;
        public static final int monsterset_10_2=0x7f020023;
        public static final int monsterset_10_3=0x7f020024;
        public static final int monsterset_10_4=0x7f020025;
        public static final int monsterset_11_0=0x7f020026;
        public static final int monsterset_11_1=0x7f020027;
        public static final int monsterset_11_2=0x7f020028;
        public static final int monsterset_11_3=0x7f020029;
        public static final int monsterset_11_4=0x7f02002a;
        public static final int monsterset_12_0=0x7f02002b;
        public static final int monsterset_12_1=0x7f02002c;
        public static final int monsterset_12_2=0x7f02002d;
        public static final int monsterset_12_3=0x7f02002e;
        public static final int monsterset_12_4=0x7f02002f;
        public static final int monsterset_13_0=0x7f020030;
        public static final int monsterset_13_1=0x7f020031;
        public static final int monsterset_13_2=0x7f020032;
        public static final int monsterset_13_3=0x7f020033;
        public static final int monsterset_13_4=0x7f020034;
        public static final int monsterset_1_0=0x7f020035;
        public static final int monsterset_1_1=0x7f020036;
        public static final int monsterset_1_2=0x7f020037;
        public static final int monsterset_1_3=0x7f020038;
        public static final int monsterset_1_4=0x7f020039;
        public static final int monsterset_2_0=0x7f02003a;
        public static final int monsterset_2_1=0x7f02003b;
        public static final int monsterset_2_2=0x7f02003c;
        public static final int monsterset_2_3=0x7f02003d;
        public static final int monsterset_2_4=0x7f02003e;
        public static final int monsterset_3_0=0x7f02003f;
        public static final int monsterset_3_1=0x7f020040;
        public static final int monsterset_3_2=0x7f020041;
        public static final int monsterset_3_3=0x7f020042;
        public static final int monsterset_3_4=0x7f020043;
        public static final int monsterset_4_0=0x7f020044;
        public static final int monsterset_4_1=0x7f020045;
        public static final int monsterset_4_2=0x7f020046;
        public static final int monsterset_4_3=0x7f020047;
        public static final int monsterset_4_4=0x7f020048;
        public static final int monsterset_5_0=0x7f020049;
        public static final int monsterset_5_1=0x7f02004a;
        public static final int monsterset_5_2=0x7f02004b;
        public static final int monsterset_5_3=0x7f02004c;
        public static final int monsterset_5_4=0x7f02004d;
        public static final int monsterset_6_0=0x7f02004e;
        public static final int monsterset_6_1=0x7f02004f;
        public static final int monsterset_6_2=0x7f020050;
        public static final int monsterset_6_3=0x7f020051;
        public static final int monsterset_6_4=0x7f020052;
        public static final int monsterset_7_0=0x7f020053;
        public static final int monsterset_7_1=0x7f020054;
        public static final int monsterset_7_2=0x7f020055;
        public static final int monsterset_7_3=0x7f020056;
        public static final int monsterset_7_4=0x7f020057;
        public static final int monsterset_8_0=0x7f020058;
        public static final int monsterset_8_1=0x7f020059;
        public static final int monsterset_8_2=0x7f02005a;
        public static final int monsterset_8_3=0x7f02005b;
        public static final int monsterset_8_4=0x7f02005c;
        public static final int monsterset_9_0=0x7f02005d;
        public static final int monsterset_9_1=0x7f02005e;
        public static final int monsterset_9_2=0x7f02005f;
        public static final int monsterset_9_3=0x7f020060;
        public static final int monsterset_9_4=0x7f020061;
        public static final int objekte01=0x7f020062;
        public static final int objekte02=0x7f020063;
        public static final int pausebutton=0x7f020064;
        public static final int playbutton=0x7f020065;
        public static final int shield=0x7f020066;
        public static final int sprite_crystals=0x7f020067;
        public static final int sprite_gold=0x7f020068;
        public static final int status_1=0x7f020069;
        public static final int tower_0_0=0x7f02006a;
        public static final int tower_0_1=0x7f02006b;
        public static final int tower_0_2=0x7f02006c;
        public static final int tower_0_3=0x7f02006d;
        public static final int tower_10=0x7f02006e;
        public static final int tower_11=0x7f02006f;
        public static final int tower_12=0x7f020070;
        public static final int tower_2_0=0x7f020071;
        public static final int tower_2_1=0x7f020072;
        public static final int tower_2_2=0x7f020073;
        public static final int tower_2_3=0x7f020074;
        public static final int tower_3_0=0x7f020075;
        public static final int tower_3_1=0x7f020076;
        public static final int tower_3_2=0x7f020077;
        public static final int tower_3_3=0x7f020078;
        public static final int tower_4=0x7f020079;
        public static final int tower_5_0=0x7f02007a;
        public static final int tower_5_1=0x7f02007b;
        public static final int tower_5_2=0x7f02007c;
        public static final int tower_5_3=0x7f02007d;
        public static final int tower_6_0=0x7f02007e;
        public static final int tower_7_0=0x7f02007f;
        public static final int tower_8=0x7f020080;
        public static final int tower_9=0x7f020081;
        public static final int trees=0x7f020082;
        public static final int worker_0=0x7f020083;
        public static final int worker_1=0x7f020084;
        public static final int worker_2=0x7f020085;
        public static final int worker_3=0x7f020086;
        public static final int worker_tot=0x7f020087;
    }
    public static final class id {
        public static final int BANNER=0x7f050000;
        public static final int IAB_BANNER=0x7f050002;
        public static final int IAB_LEADERBOARD=0x7f050003;
        public static final int IAB_MRECT=0x7f050001;
        public static final int adView=0x7f050004;
        public static final int frontierdefence=0x7f050005;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int antiair_tower=0x7f040000;
        public static final int arrow_hitting=0x7f040001;
        public static final int desktop=0x7f040002;
        public static final int elektro=0x7f040003;
        public static final int fd_musik=0x7f040004;
        public static final int kanone1=0x7f040005;
        public static final int mage_tower=0x7f040006;
        public static final int sound_mortar=0x7f040007;
        public static final int sound_ultimate=0x7f040008;
        public static final int ultima_tower=0x7f040009;
        public static final int working2=0x7f04000a;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int test=0x7f060001;
    }
    public static final class styleable {
        public static final int[] com_google_ads_AdView={
            0x7f010000, 0x7f010001
        };
        public static final int com_google_ads_AdView_adSize=0;
        public static final int com_google_ads_AdView_adUnitId=1;
    }
}
