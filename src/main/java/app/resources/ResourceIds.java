/*
 * Holds shared, mutable static tables: int fields whose values run from 0 to 62, and int arrays of
 * large id values, all built when the class is initialized and read through the static fields.
 * Each non-empty array lists its ids in strictly ascending order, with values near 16.8 million
 * ahead of values near 2.13 billion. Nothing in the class ties a given int field to a given array,
 * and many ids recur in several arrays at different positions, so a position is only meaningful
 * for the array it indexes. Because no field is final, any assignment changes what every later
 * reader sees.
 */
package app.resources;

/**
 * Styleable attribute id arrays and the indices of attributes within them.
 */
public final class ResourceIds {
    /**
     * The int fields in this block are plain, non-final statics, so they are read at run time
     * rather than folded into callers as compile-time constants, and reassigning one affects every
     * reader. Values range from 0 to 62 and often repeat; resId001 and resId048 are both 12, for
     * example.
     */
    public static int resId001 = 12;
    public static int resId002 = 8;
    public static int resId003 = 4;
    public static int resId004 = 13;
    public static int resId005 = 13;
    public static int resId006 = 9;
    public static int resId007 = 5;
    public static int resId008 = 14;
    public static int resId009 = 14;
    /**
     * With no initializer this field holds Java's default of 0 for a static int, so used as a
     * position it selects the first entry of whatever array it is paired with; resId013, resId015
     * and the other uninitialized fields below behave the same way.
     */
    public static int resId010;
    public static int resId011 = 6;
    public static int resId012 = 15;
    public static int resId013;
    public static int resId014 = 15;
    public static int resId015;
    public static int resId016 = 7;
    public static int resId017 = 16;
    /**
     * Small values such as 1 and 2 recur often; against a one-element array such as attrIds002
     * only 0 is in range, so a value of 1 there would throw ArrayIndexOutOfBoundsException.
     */
    public static int resId018 = 1;
    public static int resId019 = 16;
    public static int resId020 = 1;
    public static int resId021 = 8;
    public static int resId022 = 17;
    public static int resId023 = 2;
    public static int resId024 = 17;
    public static int resId025 = 2;
    public static int resId026;
    public static int resId027 = 9;
    public static int resId028 = 18;
    public static int resId029 = 3;
    public static int resId030 = 18;
    public static int resId031;
    public static int resId032 = 3;
    public static int resId033 = 1;
    public static int resId034 = 10;
    public static int resId035 = 19;
    public static int resId036 = 4;
    public static int resId037 = 19;
    public static int resId038 = 2;
    public static int resId039 = 4;
    public static int resId040 = 2;
    public static int resId041 = 11;
    public static int resId042 = 20;
    public static int resId043 = 5;
    public static int resId044 = 20;
    public static int resId045 = 3;
    public static int resId046 = 5;
    public static int resId047 = 3;
    public static int resId048 = 12;
    public static int resId049 = 21;
    public static int resId050 = 6;
    public static int resId051 = 21;
    public static int resId052 = 4;
    public static int resId053;
    public static int resId054 = 6;
    public static int resId055 = 4;
    public static int resId056 = 13;
    public static int resId057 = 22;
    public static int resId058 = 22;
    public static int resId059 = 5;
    public static int resId060 = 10;
    public static int resId061 = 5;
    public static int resId062 = 14;
    public static int resId063 = 23;
    public static int resId064 = 23;
    public static int resId065;
    public static int resId066 = 11;
    public static int resId067 = 6;
    public static int resId068 = 15;
    public static int resId069 = 24;
    public static int resId070;
    public static int resId071 = 24;
    public static int resId072;
    public static int resId073 = 1;
    public static int resId074 = 7;
    public static int resId075 = 16;
    public static int resId076 = 25;
    public static int resId077 = 1;
    public static int resId078 = 25;
    public static int resId079 = 1;
    public static int resId080 = 2;
    public static int resId081;
    public static int resId082 = 8;
    public static int resId083 = 17;
    public static int resId084 = 26;
    public static int resId085 = 2;
    public static int resId086 = 26;
    public static int resId087 = 3;
    public static int resId088 = 1;
    public static int resId089 = 9;
    public static int resId090 = 18;
    public static int resId091 = 27;
    public static int resId092 = 3;
    public static int resId093 = 27;
    public static int resId094;
    public static int resId095 = 4;
    public static int resId096 = 19;
    public static int resId097 = 28;
    public static int resId098 = 4;
    public static int resId099 = 28;
    public static int resId100 = 1;
    public static int resId101 = 5;
    public static int resId102;
    public static int resId103;
    public static int resId104 = 20;
    public static int resId105 = 29;
    public static int resId106 = 5;
    public static int resId107 = 29;
    public static int resId108 = 2;
    public static int resId109 = 6;
    public static int resId110 = 1;
    public static int resId111 = 1;
    public static int resId112 = 21;
    public static int resId113 = 30;
    public static int resId114 = 6;
    public static int resId115 = 30;
    public static int resId116 = 3;
    public static int resId117 = 7;
    public static int resId118 = 2;
    public static int resId119 = 22;
    public static int resId120 = 31;
    public static int resId121 = 7;
    public static int resId122 = 31;
    public static int resId123 = 4;
    public static int resId124 = 8;
    public static int resId125;
    public static int resId126 = 3;
    public static int resId127 = 23;
    public static int resId128 = 32;
    public static int resId129 = 8;
    public static int resId130 = 32;
    public static int resId131 = 5;
    public static int resId132 = 9;
    public static int resId133 = 1;
    public static int resId134 = 4;
    public static int resId135 = 24;
    public static int resId136 = 33;
    public static int resId137 = 9;
    public static int resId138 = 33;
    public static int resId139 = 6;
    public static int resId140 = 10;
    public static int resId141 = 5;
    public static int resId142 = 25;
    public static int resId143 = 34;
    public static int resId144 = 10;
    public static int resId145 = 34;
    public static int resId146 = 7;
    public static int resId147 = 11;
    public static int resId148;
    public static int resId149 = 6;
    public static int resId150 = 35;
    public static int resId151 = 35;
    public static int resId152 = 8;
    public static int resId153 = 12;
    public static int resId154 = 1;
    public static int resId155 = 9;
    public static int resId156;
    public static int resId157 = 36;
    public static int resId158 = 36;
    public static int resId159 = 9;
    public static int resId160 = 13;
    public static int resId161 = 2;
    public static int resId162 = 10;
    public static int resId163 = 1;
    public static int resId164 = 37;
    public static int resId165;
    public static int resId166 = 37;
    public static int resId167 = 10;
    public static int resId168 = 14;
    public static int resId169 = 2;
    /**
     * From 38 upward a value is in range only for arrays of at least 39 entries; below, those are
     * attrIds018 (127), attrIds026 (42), attrIds035 (110), attrIds036 (91), attrIds038 (112),
     * attrIds060 (68) and attrIds118 (63).
     */
    public static int resId170 = 38;
    public static int resId171 = 1;
    public static int resId172 = 39;
    public static int resId173 = 11;
    public static int resId174 = 15;
    public static int resId175;
    public static int resId176 = 3;
    public static int resId177 = 39;
    public static int resId178 = 2;
    public static int resId179 = 40;
    public static int resId180 = 12;
    public static int resId181 = 16;
    public static int resId182 = 1;
    public static int resId183 = 4;
    public static int resId184 = 40;
    public static int resId185 = 3;
    public static int resId186 = 41;
    public static int resId187 = 15;
    public static int resId188 = 19;
    public static int resId189 = 2;
    public static int resId190;
    public static int resId191 = 5;
    public static int resId192 = 41;
    public static int resId193 = 4;
    public static int resId194 = 16;
    public static int resId195 = 20;
    public static int resId196 = 1;
    public static int resId197 = 6;
    public static int resId198 = 42;
    public static int resId199 = 5;
    public static int resId200;
    public static int resId201 = 2;
    public static int resId202 = 7;
    public static int resId203 = 43;
    public static int resId204 = 6;
    public static int resId205 = 1;
    /**
     * Three uninitialized fields in a row, so resId206, resId207 and resId208 all read as 0 until
     * something assigns them.
     */
    public static int resId206;
    public static int resId207;
    public static int resId208;
    public static int resId209 = 3;
    public static int resId210 = 8;
    public static int resId211 = 44;
    public static int resId212 = 7;
    public static int resId213 = 2;
    public static int resId214 = 1;
    public static int resId215 = 4;
    public static int resId216 = 9;
    public static int resId217 = 45;
    public static int resId218 = 8;
    public static int resId219 = 3;
    public static int resId220;
    public static int resId221 = 2;
    public static int resId222 = 5;
    public static int resId223 = 10;
    public static int resId224 = 46;
    public static int resId225 = 9;
    public static int resId226 = 4;
    public static int resId227 = 1;
    public static int resId228 = 6;
    public static int resId229 = 12;
    public static int resId230 = 47;
    public static int resId231 = 10;
    public static int resId232 = 5;
    public static int resId233 = 1;
    public static int resId234 = 7;
    public static int resId235 = 14;
    public static int resId236 = 48;
    public static int resId237 = 11;
    public static int resId238 = 6;
    public static int resId239 = 2;
    public static int resId240 = 49;
    public static int resId241;
    public static int resId242 = 3;
    public static int resId243;
    public static int resId244 = 50;
    public static int resId245 = 1;
    public static int resId246;
    public static int resId247 = 4;
    public static int resId248 = 51;
    public static int resId249 = 2;
    public static int resId250 = 3;
    public static int resId251;
    public static int resId252 = 1;
    public static int resId253 = 6;
    public static int resId254;
    public static int resId255 = 52;
    public static int resId256 = 3;
    public static int resId257 = 1;
    public static int resId258 = 2;
    public static int resId259 = 7;
    public static int resId260 = 1;
    public static int resId261 = 55;
    public static int resId262 = 4;
    public static int resId263;
    public static int resId264 = 8;
    public static int resId265 = 2;
    public static int resId266 = 56;
    public static int resId267 = 5;
    public static int resId268 = 1;
    public static int resId269;
    public static int resId270 = 9;
    public static int resId271 = 3;
    public static int resId272 = 57;
    public static int resId273 = 6;
    public static int resId274 = 3;
    public static int resId275 = 1;
    public static int resId276 = 4;
    public static int resId277 = 58;
    public static int resId278 = 7;
    public static int resId279 = 4;
    public static int resId280 = 2;
    public static int resId281;
    public static int resId282;
    public static int resId283 = 5;
    public static int resId284 = 59;
    public static int resId285 = 5;
    public static int resId286;
    public static int resId287 = 1;
    public static int resId288 = 1;
    public static int resId289 = 6;
    public static int resId290 = 60;
    public static int resId291 = 6;
    public static int resId292 = 1;
    public static int resId293 = 2;
    public static int resId294 = 2;
    public static int resId295 = 7;
    public static int resId296 = 61;
    public static int resId297;
    public static int resId298 = 7;
    public static int resId299 = 2;
    public static int resId300 = 3;
    public static int resId301 = 8;
    /**
     * Largest value in this block; only attrIds018, attrIds035, attrIds036, attrIds038, attrIds060
     * and attrIds118 have a position 62, and in attrIds118, which has exactly 63 entries, position
     * 62 is its last id, 2130903848.
     */
    public static int resId302 = 62;
    public static int resId303 = 1;
    public static int resId304 = 8;
    public static int resId305 = 4;
    public static int resId306;
    public static int resId307;
    public static int resId308 = 9;
    public static int resId309 = 9;
    public static int resId310 = 5;
    public static int resId311 = 1;
    public static int resId312 = 10;
    public static int resId313;
    public static int resId314 = 10;
    public static int resId315 = 6;
    public static int resId316 = 2;
    public static int resId317 = 11;
    public static int resId318 = 1;
    public static int resId319 = 11;
    public static int resId320 = 7;
    public static int resId321 = 3;
    public static int resId322 = 12;
    public static int resId323 = 2;

    /**
     * Twenty-nine ids, so valid positions are 0 to 28. The run 2130903263 to 2130903268 sits at
     * positions 3 to 8 here but 5 to 10 in attrIds120, and 2130903443 is at position 13 here but 3
     * in attrIds005, showing why a position must be read against its own array.
     */
    public static int[] attrIds001 = new int[]{2130903105, 2130903112, 2130903113, 2130903263, 2130903264, 2130903265, 2130903266,
            2130903267, 2130903268, 2130903306, 2130903322, 2130903323, 2130903349, 2130903443, 2130903450, 2130903456,
            2130903457, 2130903460, 2130903473, 2130903491, 2130903601, 2130903666, 2130903735, 2130903744, 2130903745,
            2130903842, 2130903845, 2130903948, 2130903958};
    /**
     * A one-element array accepts only position 0; its single id also opens attrIds040 and
     * attrIds062, but each is a separate array object, so writing into one leaves the others
     * unchanged.
     */
    public static int[] attrIds002 = new int[]{16842931};
    /**
     * Its lone id is also position 0 of attrIds025 and position 11 of attrIds035.
     */
    public static int[] attrIds003 = new int[]{16843071};
    /**
     * Empty, with length 0: any element access throws ArrayIndexOutOfBoundsException and a
     * for-each loop over it runs zero times, so callers can only use its length or the reference.
     */
    public static int[] attrIds004 = new int[]{};
    public static int[] attrIds005 = new int[]{2130903105, 2130903112, 2130903224, 2130903443, 2130903845, 2130903958};
    public static int[] attrIds006 = new int[]{2130903372, 2130903479};
    public static int[] attrIds007 = new int[]{16842994, 2130903159, 2130903160, 2130903590, 2130903591, 2130903662, 2130903797,
            2130903799};
    /**
     * attrIds109 holds the same six ids in the same order but is a distinct array, so comparing
     * the two references with == gives false while Arrays.equals gives true.
     */
    public static int[] attrIds008 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] attrIds009 = new int[]{16842960, 16843161};
    public static int[] attrIds010 = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Eight ids, three near 16.8 million first, so the first large id, 2130903349, is at position
     * 3.
     */
    public static int[] attrIds011 = new int[]{16842964, 16843919, 16844096, 2130903349, 2130903373, 2130903580, 2130903581, 2130903835};
    public static int[] attrIds012 = new int[]{2130903829, 2130903830, 2130903832, 2130903833};
    public static int[] attrIds013 = new int[]{2130903578, 2130903579};
    public static int[] attrIds014 = new int[]{16843033, 2130903820, 2130903946, 2130903947};
    public static int[] attrIds015 = new int[]{16843074, 2130903942, 2130903943, 2130903944};
    public static int[] attrIds016 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-two ids; its last four, 2130903421, 2130903430, 2130903886 and 2130903926, sit at
     * positions 16, 17, 20 and 21 here but at 12 to 15 in attrIds116.
     */
    public static int[] attrIds017 = new int[]{16842804, 2130903099, 2130903100, 2130903101, 2130903102, 2130903103, 2130903333,
            2130903334, 2130903335, 2130903336, 2130903338, 2130903339, 2130903340, 2130903341, 2130903355, 2130903399,
            2130903421, 2130903430, 2130903514, 2130903583, 2130903886, 2130903926};
    /**
     * Longest array at 127 ids, positions 0 to 126, so every int field above (at most 62) is in
     * range here; its two ids near 16.8 million come first, putting 2130903040 at position 2.
     */
    public static int[] attrIds018 = new int[]{16842839, 16842926, 2130903040, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046,
            2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903055, 2130903056,
            2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
            2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903078,
            2130903080, 2130903081, 2130903082, 2130903083, 2130903098, 2130903135, 2130903152, 2130903153, 2130903154,
            2130903155, 2130903156, 2130903162, 2130903163, 2130903178, 2130903187, 2130903232, 2130903233, 2130903234,
            2130903235, 2130903236, 2130903237, 2130903238, 2130903245, 2130903246, 2130903253, 2130903278, 2130903319,
            2130903320, 2130903321, 2130903324, 2130903326, 2130903343, 2130903344, 2130903346, 2130903347, 2130903348,
            2130903456, 2130903471, 2130903586, 2130903587, 2130903588, 2130903589, 2130903592, 2130903593, 2130903594,
            2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903712, 2130903713, 2130903714,
            2130903734, 2130903736, 2130903751, 2130903753, 2130903754, 2130903755, 2130903776, 2130903779, 2130903780,
            2130903781, 2130903809, 2130903810, 2130903852, 2130903897, 2130903899, 2130903900, 2130903901, 2130903903,
            2130903904, 2130903905, 2130903906, 2130903921, 2130903922, 2130903960, 2130903961, 2130903962, 2130903963,
            2130903993, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009,
            2130904010, 2130904011};
    public static int[] attrIds019 = new int[]{2130903106, 2130903116, 2130903118, 2130903458, 2130903634, 2130903695, 2130903991};
    public static int[] attrIds020 = new int[]{16843065, 2130903448, 2130903474, 2130903643, 2130903790, 2130903792, 2130903970,
            2130903973, 2130903975};
    /**
     * Eleven ids whose last three, at positions 8 to 10, are exactly the three ids of attrIds054
     * in the same order.
     */
    public static int[] attrIds021 = new int[]{2130903114, 2130903349, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388,
            2130903451, 2130903706, 2130903708, 2130903709};
    public static int[] attrIds022 = new int[]{2130903114, 2130903349, 2130903483, 2130903486, 2130903488, 2130903489, 2130903492,
            2130903504, 2130903505, 2130903506, 2130903513, 2130903641};
    public static int[] attrIds023 = new int[]{16843840, 2130903114, 2130903125, 2130903126, 2130903127, 2130903128, 2130903129,
            2130903131, 2130903132, 2130903133, 2130903438, 2130903784, 2130903787};
    public static int[] attrIds024 = new int[]{2130903084};
    /**
     * Thirteen ids; its first is the lone id of attrIds003, and 2130903269, 2130903270,
     * 2130903272, 2130903273, 2130903275 recur in attrIds103 where 2130903271 and 2130903274 fill
     * the gaps, so 2130903272 is at position 10 here but 3 there.
     */
    public static int[] attrIds025 = new int[]{16843071, 16843072, 2130903166, 2130903167, 2130903168, 2130903170, 2130903171,
            2130903172, 2130903269, 2130903270, 2130903272, 2130903273, 2130903275};
    /**
     * Forty-two ids, positions 0 to 41; seven ids near 16.8 million precede the first large id,
     * 2130903181, at position 7.
     */
    public static int[] attrIds026 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903181,
            2130903182, 2130903185, 2130903186, 2130903188, 2130903189, 2130903190, 2130903192, 2130903193, 2130903194,
            2130903195, 2130903196, 2130903197, 2130903198, 2130903203, 2130903204, 2130903205, 2130903207, 2130903217,
            2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903364, 2130903449, 2130903461,
            2130903465, 2130903762, 2130903784, 2130903787, 2130903794, 2130903923, 2130903927};
    public static int[] attrIds027 = new int[]{2130903180, 2130903199, 2130903200, 2130903201, 2130903782, 2130903800, 2130903801};
    public static int[] attrIds028 = new int[]{2130903475, 2130903477, 2130903478};
    public static int[] attrIds029 = new int[]{2130903213, 2130903216};
    public static int[] attrIds030 = new int[]{2130903214, 2130903626, 2130903783};
    public static int[] attrIds031 = new int[]{2130903228, 2130903229, 2130903276, 2130903375, 2130903376, 2130903377, 2130903378,
            2130903379, 2130903380, 2130903381, 2130903637, 2130903771, 2130903773, 2130903836, 2130903948, 2130903949,
            2130903959};
    public static int[] attrIds032 = new int[]{2130903522, 2130903523};
    public static int[] attrIds033 = new int[]{16843173, 16843551, 16844359, 2130903085, 2130903510};
    public static int[] attrIds034 = new int[]{16843015, 2130903157, 2130903164, 2130903165};
    /**
     * One hundred ten ids. attrIds038 repeats most of this list but inserts 16843189 and 16843190
     * after 16843072 and 2130903318 after 2130903259, and drops the final 2130903994, giving 112
     * entries; as a result 16843551 is at position 13 here and 15 there.
     */
    public static int[] attrIds035 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903089, 2130903120,
            2130903121, 2130903122, 2130903174, 2130903258, 2130903259, 2130903332, 2130903401, 2130903402, 2130903403,
            2130903404, 2130903405, 2130903406, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412,
            2130903413, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419, 2130903524, 2130903525, 2130903526,
            2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535,
            2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544,
            2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553,
            2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562,
            2130903563, 2130903564, 2130903565, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572,
            2130903573, 2130903574, 2130903656, 2130903657, 2130903720, 2130903727, 2130903979, 2130903981, 2130903994};
    /**
     * Ninety-one ids. Like attrIds035, attrIds038 and attrIds060, its long run starting at
     * 2130903524 skips 2130903566, so past 2130903565 a position can no longer be found by
     * subtracting ids from the start of the run.
     */
    public static int[] attrIds036 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130903120, 2130903121, 2130903122, 2130903174,
            2130903255, 2130903258, 2130903259, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406,
            2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903415, 2130903416,
            2130903417, 2130903418, 2130903419, 2130903516, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528,
            2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537,
            2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546,
            2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555,
            2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563, 2130903564,
            2130903565, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574,
            2130903577};
    public static int[] attrIds037 = new int[]{2130903261, 2130903732};
    public static int[] attrIds038 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903089, 2130903120, 2130903121, 2130903122, 2130903174, 2130903258, 2130903259, 2130903318, 2130903332,
            2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903408, 2130903409,
            2130903410, 2130903411, 2130903412, 2130903413, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419,
            2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532,
            2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541,
            2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550,
            2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559,
            2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903567, 2130903568, 2130903569,
            2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903656, 2130903657, 2130903720, 2130903727,
            2130903979, 2130903981};
    public static int[] attrIds039 = new int[]{2130903509, 2130903834};
    /**
     * Seven ids; it includes 2130903566, the id that the long runs in attrIds035, attrIds036,
     * attrIds038 and attrIds060 skip.
     */
    public static int[] attrIds040 = new int[]{16842931, 2130903519, 2130903520, 2130903521, 2130903566, 2130903575, 2130903576};
    /**
     * Nine ids, 2130903097 then 2130903300 to 2130903308 without 2130903306, which sits at
     * position 9 in attrIds001; so 2130903307 is at position 7 here, not 8.
     */
    public static int[] attrIds041 = new int[]{2130903097, 2130903300, 2130903301, 2130903302, 2130903303, 2130903304, 2130903305,
            2130903307, 2130903308};
    public static int[] attrIds042 = new int[]{2130903095, 2130903096, 2130903119, 2130903231, 2130903337, 2130903437, 2130903808,
            2130903930};
    public static int[] attrIds043 = new int[]{2130903227, 2130903349, 2130903382, 2130903449, 2130903794, 2130903798};
    public static int[] attrIds044 = new int[]{2130903123, 2130903124};
    public static int[] attrIds045 = new int[]{16842766, 2130903114, 2130903115, 2130903134, 2130903349, 2130903364, 2130903389,
            2130903390, 2130903449, 2130903459, 2130903636, 2130903742, 2130903762, 2130903784, 2130903787, 2130903794,
            2130903988};
    /**
     * Its lone id is also position 0 of attrIds044.
     */
    public static int[] attrIds046 = new int[]{2130903123};
    public static int[] attrIds047 = new int[]{2130903500, 2130903584};
    /**
     * Seven consecutive ids, so a position is the id minus 2130903422; 2130903426, for example, is
     * at position 4.
     */
    public static int[] attrIds048 = new int[]{2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428};
    public static int[] attrIds049 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903420, 2130903429, 2130903430,
            2130903431, 2130903986};
    public static int[] attrIds050 = new int[]{16843017, 16843264, 2130903434};
    public static int[] attrIds051 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static int[] attrIds052 = new int[]{16843173, 16844052};
    public static int[] attrIds053 = new int[]{2130903087, 2130903151, 2130903277, 2130903297, 2130903704, 2130903763, 2130903765,
            2130903769, 2130903996};
    public static int[] attrIds054 = new int[]{2130903706, 2130903708, 2130903709};
    /**
     * Eighteen ids; positions 1 to 11 hold exactly the eleven ids of attrIds122, so attrIds122[i]
     * equals attrIds055[i + 1] for each i from 0 to 10.
     */
    public static int[] attrIds055 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903299, 2130903436, 2130903656, 2130903658, 2130903979, 2130903981};
    /**
     * Twenty ids, as in attrIds058; the two agree on positions 0 to 15 and then diverge, with
     * position 16 holding 2130903998 here and 2130903997 there, and position 19 holding 2130904001
     * here and 2130904000 there.
     */
    public static int[] attrIds056 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903299, 2130903436, 2130903656, 2130903658, 2130903979, 2130903981, 2130903998, 2130903999,
            2130904000, 2130904001};
    public static int[] attrIds057 = new int[]{2130903299, 2130903332, 2130903436, 2130903507, 2130903658, 2130903720, 2130903722,
            2130903723, 2130903724, 2130903725, 2130903802, 2130903979};
    public static int[] attrIds058 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903299, 2130903436, 2130903656, 2130903658, 2130903979, 2130903981, 2130903997, 2130903998,
            2130903999, 2130904000};
    public static int[] attrIds059 = new int[]{2130903436, 2130903658, 2130903659, 2130903660, 2130903697, 2130903699, 2130903700,
            2130903983, 2130903984, 2130903985};
    /**
     * Sixty-eight ids; its run from 2130903524 skips both 2130903555 and 2130903566, so position
     * 62 holds 2130903573.
     */
    public static int[] attrIds060 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130903120, 2130903121, 2130903122, 2130903174, 2130903258, 2130903259, 2130903524, 2130903525, 2130903526,
            2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535,
            2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544,
            2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553,
            2130903554, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903563,
            2130903564, 2130903565, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573,
            2130903574, 2130903635, 2130903639, 2130903642, 2130903646};
    public static int[] attrIds061 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903323, 2130903325, 2130903640,
            2130903793};
    public static int[] attrIds062 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static int[] attrIds063 = new int[]{2130903472, 2130903476};
    public static int[] attrIds064 = new int[]{16843436, 16843437};
    public static int[] attrIds065 = new int[]{2130903107, 2130903108, 2130903109, 2130903110};
    public static int[] attrIds066 = new int[]{2130903603, 2130903604, 2130903605, 2130903606, 2130903607};
    public static int[] attrIds067 = new int[]{16843296};
    /**
     * Twenty-one ids; the pair 2130903784, 2130903787 sits at positions 17 and 18 here.
     */
    public static int[] attrIds068 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903114, 2130903115,
            2130903285, 2130903349, 2130903460, 2130903462, 2130903463, 2130903464, 2130903466, 2130903467, 2130903762,
            2130903784, 2130903787, 2130903838, 2130903839};
    public static int[] attrIds069 = new int[]{2130903179, 2130903782, 2130903801};
    /**
     * Holds 2130904018, the largest id in the class, which still leaves 16579629 of headroom below
     * Integer.MAX_VALUE, so every id stays a positive int.
     */
    public static int[] attrIds070 = new int[]{16843277, 2130903309, 2130903310, 2130903311, 2130903312, 2130903685, 2130903752,
            2130904016, 2130904017, 2130904018};
    public static int[] attrIds071 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903484, 2130903493, 2130903494, 2130903501,
            2130903502, 2130903506};
    public static int[] attrIds072 = new int[]{16843237, 2130903169, 2130903181, 2130903183, 2130903184, 2130903185, 2130903762,
            2130903784, 2130903787, 2130903831, 2130903838, 2130903839};
    /**
     * attrIds073 and attrIds074 hold the same two ids in the same order as separate objects;
     * attrIds113 holds only their second id, 2130903989.
     */
    public static int[] attrIds073 = new int[]{2130903164, 2130903989};
    public static int[] attrIds074 = new int[]{2130903164, 2130903989};
    /**
     * The pair 2130903784, 2130903787 recurs at different positions across arrays: 0 and 1 here,
     * 11 and 12 in attrIds023, 17 and 18 in attrIds068, 7 and 8 in attrIds103, and 53 and 54 in
     * attrIds118.
     */
    public static int[] attrIds075 = new int[]{2130903784, 2130903787};
    public static int[] attrIds076 = new int[]{16843958, 16844159, 2130903583};
    public static int[] attrIds077 = new int[]{16842804, 16844159, 2130903583};
    public static int[] attrIds078 = new int[]{2130903215, 2130903508};
    public static int[] attrIds079 = new int[]{2130903665};
    public static int[] attrIds080 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Twenty-three ids; thirteen near 16.8 million precede 2130903054 at position 13.
     */
    public static int[] attrIds081 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903054, 2130903074, 2130903076, 2130903086, 2130903262,
            2130903466, 2130903467, 2130903696, 2130903791, 2130903965};
    public static int[] attrIds082 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903741,
            2130903840};
    /**
     * Six consecutive ids, so a position is the id minus 2130903647; 2130903652 is at position 5.
     */
    public static int[] attrIds083 = new int[]{2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652};
    public static int[] attrIds084 = new int[]{2130903089, 2130903332, 2130903655, 2130903657, 2130903720, 2130903979};
    public static int[] attrIds085 = new int[]{2130903698, 2130903701};
    public static int[] attrIds086 = new int[]{2130903093, 2130903298, 2130903516, 2130903653, 2130903656, 2130903795};
    public static int[] attrIds087 = new int[]{2130903313, 2130903517};
    public static int[] attrIds088 = new int[]{2130903883, 2130903884, 2130903885};
    /**
     * Twenty-three ids; three near 16.8 million come first, so 2130903349 is at position 3.
     */
    public static int[] attrIds089 = new int[]{16842964, 16842973, 16843039, 2130903349, 2130903442, 2130903483, 2130903485, 2130903487,
            2130903488, 2130903489, 2130903490, 2130903493, 2130903494, 2130903495, 2130903496, 2130903497, 2130903498,
            2130903499, 2130903503, 2130903506, 2130903641, 2130903784, 2130903787};
    public static int[] attrIds090 = new int[]{2130903212, 2130903882};
    public static int[] attrIds091 = new int[]{2130903327, 2130903330, 2130903331, 2130903582, 2130903631, 2130903638, 2130903661,
            2130903683, 2130903702, 2130903966, 2130903967, 2130903968};
    public static int[] attrIds092 = new int[]{16843126, 16843465, 2130903703};
    public static int[] attrIds093 = new int[]{2130903828};
    public static int[] attrIds094 = new int[]{16842972, 16843551, 2130903555, 2130903656, 2130903994};
    public static int[] attrIds095 = new int[]{2130903626};
    public static int[] attrIds096 = new int[]{2130903644, 2130903990};
    public static int[] attrIds097 = new int[]{2130903705, 2130903711};
    public static int[] attrIds098 = new int[]{16842948, 16842987, 16842993, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395,
            2130903518, 2130903761, 2130903807, 2130903821};
    public static int[] attrIds099 = new int[]{2130903480};
    public static int[] attrIds100 = new int[]{2130903130};
    public static int[] attrIds101 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903217, 2130903254, 2130903314, 2130903439,
            2130903468, 2130903515, 2130903748, 2130903749, 2130903774, 2130903775, 2130903841, 2130903849, 2130903995};
    /**
     * Ten ids from 2130903280 to 2130903290 without 2130903285, which appears in attrIds068 at
     * position 8; a position is the id minus 2130903280 up to 2130903284 and the id minus
     * 2130903281 after, so 2130903286 is at position 5.
     */
    public static int[] attrIds102 = new int[]{2130903280, 2130903281, 2130903282, 2130903283, 2130903284, 2130903286, 2130903287,
            2130903288, 2130903289, 2130903290};
    public static int[] attrIds103 = new int[]{2130903269, 2130903270, 2130903271, 2130903272, 2130903273, 2130903274, 2130903275,
            2130903784, 2130903787, 2130903838, 2130903839};
    /**
     * Twenty-two ids; five near 16.8 million precede 2130903440 at position 5.
     */
    public static int[] attrIds104 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903440, 2130903441, 2130903511,
            2130903512, 2130903931, 2130903932, 2130903933, 2130903934, 2130903935, 2130903939, 2130903940, 2130903941,
            2130903945, 2130903970, 2130903971, 2130903972, 2130903974};
    public static int[] attrIds105 = new int[]{2130903804, 2130903805, 2130903806};
    public static int[] attrIds106 = new int[]{16843039, 2130903075, 2130903091, 2130903111, 2130903114, 2130903115, 2130903349,
            2130903632};
    public static int[] attrIds107 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903735};
    public static int[] attrIds108 = new int[]{16842960, 2130903260};
    public static int[] attrIds109 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its lone id, 16843161, is also the last entry of attrIds009 (position 1) and the first of
     * attrIds010 (position 0).
     */
    public static int[] attrIds110 = new int[]{16843161};
    public static int[] attrIds111 = new int[]{2130903315};
    /**
     * Fourteen ids; three near 16.8 million precede 2130903796 at position 3.
     */
    public static int[] attrIds112 = new int[]{16843044, 16843045, 16843074, 2130903796, 2130903819, 2130903850, 2130903851, 2130903853,
            2130903936, 2130903937, 2130903938, 2130903969, 2130903976, 2130903977};
    public static int[] attrIds113 = new int[]{2130903989};
    public static int[] attrIds114 = new int[]{16842754, 16842994, 16843087};
    /**
     * Twenty-six ids from 2130903854 to 2130903880 without 2130903877; a position is the id minus
     * 2130903854 up to 2130903876 at position 22, then the id minus 2130903855, so 2130903880 is
     * at position 25.
     */
    public static int[] attrIds115 = new int[]{2130903854, 2130903855, 2130903856, 2130903857, 2130903858, 2130903859, 2130903860,
            2130903861, 2130903862, 2130903863, 2130903864, 2130903865, 2130903866, 2130903867, 2130903868, 2130903869,
            2130903870, 2130903871, 2130903872, 2130903873, 2130903874, 2130903875, 2130903876, 2130903878, 2130903879,
            2130903880};
    /**
     * Sixteen ids; twelve near 16.8 million come first, so 2130903421 is at position 12.
     */
    public static int[] attrIds116 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903421, 2130903430, 2130903886, 2130903926};
    public static int[] attrIds117 = new int[]{2130903924};
    /**
     * Exactly 63 ids, so positions run 0 to 62 and the largest int field above is its last valid
     * position.
     */
    public static int[] attrIds118 = new int[]{16842766, 16842906, 16843088, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144,
            2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903291, 2130903292, 2130903293,
            2130903294, 2130903295, 2130903296, 2130903356, 2130903357, 2130903358, 2130903359, 2130903360, 2130903361,
            2130903365, 2130903366, 2130903367, 2130903368, 2130903369, 2130903370, 2130903371, 2130903374, 2130903444,
            2130903445, 2130903446, 2130903447, 2130903452, 2130903453, 2130903454, 2130903455, 2130903715, 2130903716,
            2130903717, 2130903718, 2130903719, 2130903729, 2130903730, 2130903731, 2130903738, 2130903739, 2130903740,
            2130903784, 2130903787, 2130903823, 2130903824, 2130903825, 2130903826, 2130903827, 2130903846, 2130903847,
            2130903848};
    public static int[] attrIds119 = new int[]{16842804, 2130903362, 2130903363};
    /**
     * Thirty ids; the run 2130903950 to 2130903957 fills positions 22 to 29, so 2130903957 is its
     * last id.
     */
    public static int[] attrIds120 = new int[]{16842927, 16843072, 2130903158, 2130903225, 2130903226, 2130903263, 2130903264,
            2130903265, 2130903266, 2130903267, 2130903268, 2130903601, 2130903602, 2130903633, 2130903641, 2130903663,
            2130903664, 2130903735, 2130903842, 2130903843, 2130903844, 2130903948, 2130903950, 2130903951, 2130903952,
            2130903953, 2130903954, 2130903955, 2130903956, 2130903957};
    public static int[] attrIds121 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903114};
    public static int[] attrIds122 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840};
    /**
     * Eleven ids; its first id, 16842960, also opens attrIds009, attrIds108 and attrIds128.
     */
    public static int[] attrIds123 = new int[]{16842960, 2130903104, 2130903256, 2130903257, 2130903345, 2130903517, 2130903654,
            2130903720, 2130903822, 2130903978, 2130903980};
    public static int[] attrIds124 = new int[]{2130903260, 2130903757, 2130903758, 2130903759, 2130903760};
    /**
     * Five ids; 16842752 at position 0 is the smallest id in the class.
     */
    public static int[] attrIds125 = new int[]{16842752, 16842970, 2130903707, 2130903710, 2130903928};
    public static int[] attrIds126 = new int[]{16842964, 2130903114, 2130903115};
    public static int[] attrIds127 = new int[]{16842948};
    /**
     * Last array, three ids at positions 0 to 2, all near 16.8 million and in ascending order like
     * the rest.
     */
    public static int[] attrIds128 = new int[]{16842960, 16842994, 16842995};
}
