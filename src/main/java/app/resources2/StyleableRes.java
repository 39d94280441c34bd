/*
 * Holds arrays of attribute identifiers and integer fields named as indices, all public static and
 * reassignable. Each array is in strictly ascending order, with values below 2130968576 placed
 * before the larger ones. No code here links an index field to a particular array, so an index is
 * usable only when it is smaller than the length of the array it is read against. Values from
 * AttrRes reappear inside these arrays, so the two files must change together.
 */
package app.resources2;

public abstract class StyleableRes {
   /**
    * Values repeat freely across fields; for example, styleableIndexA and styleableIndexA2 are
    * both 2, so a number alone does not show which array it belongs with.
    */
   public static int styleableIndexA = 2;
   public static int styleableIndexA0 = 1;
   public static int styleableIndexA1 = 4;
   public static int styleableIndexA2 = 2;
   public static int styleableIndexA3 = 0;
   public static int styleableIndexB = 3;
   /**
    * styleableIndexB0 = 86 is larger than the length of every array except styleableArrayY0, which
    * has 127 entries, indices 0 to 126. There it picks entry 2130968773, the first value after the
    * run that ends at 2130968756.
    */
   public static int styleableIndexB0 = 86;
   public static int styleableIndexB1 = 5;
   public static int styleableIndexB2 = 3;
   public static int styleableIndexB3 = 1;
   public static int styleableIndexC = 4;
   /**
    * styleableIndexC0 = 116 through styleableIndexM0 = 126 form a run of eleven consecutive
    * values. 126 is the largest index in the class and the last valid position in
    * styleableArrayY0, whose entries 116 to 126 are 2130968861 followed by 2130968863 to
    * 2130968872.
    */
   public static int styleableIndexC0 = 116;
   public static int styleableIndexC1 = 6;
   public static int styleableIndexC2 = 4;
   public static int styleableIndexC3 = 2;
   public static int styleableIndexD = 5;
   public static int styleableIndexD0 = 117;
   public static int styleableIndexD1 = 7;
   public static int styleableIndexE0 = 118;
   public static int styleableIndexE1 = 8;
   public static int styleableIndexF0 = 119;
   public static int styleableIndexF1 = 9;
   public static int styleableIndexF2 = 0;
   /**
    * styleableIndexG to styleableIndexN count from 0 to 7 in step, restarting after
    * styleableIndexD = 5, so the unsuffixed indices likewise depend on the array they are used
    * with.
    */
   public static int styleableIndexG = 0;
   public static int styleableIndexG0 = 120;
   public static int styleableIndexG1 = 10;
   public static int styleableIndexG2 = 1;
   public static int styleableIndexH = 1;
   public static int styleableIndexH0 = 121;
   public static int styleableIndexH1 = 11;
   public static int styleableIndexH2 = 2;
   public static int styleableIndexI = 2;
   public static int styleableIndexI0 = 122;
   public static int styleableIndexI1 = 12;
   public static int styleableIndexI2 = 10;
   public static int styleableIndexJ = 3;
   public static int styleableIndexJ0 = 123;
   public static int styleableIndexJ1 = 13;
   public static int styleableIndexJ2 = 11;
   public static int styleableIndexK = 4;
   public static int styleableIndexK0 = 124;
   public static int styleableIndexK1 = 14;
   public static int styleableIndexK2 = 12;
   public static int styleableIndexL = 5;
   public static int styleableIndexL0 = 125;
   public static int styleableIndexL1 = 15;
   public static int styleableIndexL2 = 13;
   public static int styleableIndexM = 6;
   public static int styleableIndexM0 = 126;
   public static int styleableIndexM1 = 16;
   public static int styleableIndexM2 = 14;
   public static int styleableIndexN = 7;
   public static int styleableIndexN1 = 17;
   public static int styleableIndexN2 = 15;
   /**
    * Small values such as styleableIndexO0 = 0 are valid for every array except the two empty
    * ones.
    */
   public static int styleableIndexO0 = 0;
   public static int styleableIndexO1 = 18;
   public static int styleableIndexP1 = 19;
   public static int styleableIndexP2 = 0;
   public static int styleableIndexQ = 1;
   public static int styleableIndexQ0 = 0;
   public static int styleableIndexQ1 = 20;
   public static int styleableIndexQ2 = 2;
   public static int styleableIndexR = 2;
   public static int styleableIndexR0 = 1;
   public static int styleableIndexR1 = 21;
   public static int styleableIndexR2 = 3;
   public static int styleableIndexS = 3;
   public static int styleableIndexS0 = 2;
   /**
    * styleableIndexS1 = 22 is the top of the 1-suffixed values and needs an array of at least 23
    * entries. styleableArrayV1 has exactly 23, and styleableArrayLowerA, styleableArrayO2 and
    * styleableArrayY0 are longer.
    */
   public static int styleableIndexS1 = 22;
   public static int styleableIndexS2 = 4;
   public static int styleableIndexT0 = 3;
   public static int styleableIndexT2 = 5;
   public static int styleableIndexU = 0;
   public static int styleableIndexU1 = 1;
   public static int styleableIndexU2 = 6;
   public static int styleableIndexV = 1;
   public static int styleableIndexV0 = 0;
   public static int styleableIndexV1 = 5;
   public static int styleableIndexV2 = 7;
   public static int styleableIndexW = 2;
   public static int styleableIndexW0 = 1;
   public static int styleableIndexW1 = 7;
   public static int styleableIndexW2 = 8;
   public static int styleableIndexX = 3;
   public static int styleableIndexX0 = 2;
   public static int styleableIndexX1 = 8;
   public static int styleableIndexX2 = 9;
   public static int styleableIndexY0 = 3;
   public static int styleableIndexY2 = 10;
   public static int styleableIndexZ = 0;
   public static int styleableIndexZ1 = 0;
   public static int styleableIndexZ2 = 11;
   public static int styleableIndexLowerA0 = 1;
   public static int styleableIndexLowerA2 = 2;
   /**
    * styleableIndexLowerA3 = 12 starts a run of eighteen consecutive values that ends at
    * styleableIndexLowerR3 = 29. The array these serve must therefore hold at least 30 entries,
    * and only styleableArrayO2, with exactly 30, and styleableArrayY0 are that long.
    */
   public static int styleableIndexLowerA3 = 12;
   public static int styleableIndexLowerB = 0;
   public static int styleableIndexLowerB0 = 2;
   public static int styleableIndexLowerB1 = 0;
   public static int styleableIndexLowerB3 = 13;
   public static int styleableIndexLowerC = 1;
   public static int styleableIndexLowerC0 = 3;
   public static int styleableIndexLowerC1 = 1;
   public static int styleableIndexLowerC3 = 14;
   public static int styleableIndexLowerD = 2;
   public static int styleableIndexLowerD0 = 4;
   public static int styleableIndexLowerD1 = 2;
   public static int styleableIndexLowerD2 = 0;
   public static int styleableIndexLowerD3 = 15;
   public static int styleableIndexLowerE = 3;
   public static int styleableIndexLowerE0 = 5;
   public static int styleableIndexLowerE1 = 3;
   public static int styleableIndexLowerE2 = 1;
   public static int styleableIndexLowerE3 = 16;
   public static int styleableIndexLowerF = 7;
   public static int styleableIndexLowerF0 = 6;
   public static int styleableIndexLowerF1 = 4;
   public static int styleableIndexLowerF3 = 17;
   public static int styleableIndexLowerG = 9;
   public static int styleableIndexLowerG1 = 5;
   public static int styleableIndexLowerG2 = 0;
   public static int styleableIndexLowerG3 = 18;
   public static int styleableIndexLowerH = 10;
   public static int styleableIndexLowerH0 = 1;
   public static int styleableIndexLowerH1 = 6;
   public static int styleableIndexLowerH2 = 1;
   public static int styleableIndexLowerH3 = 19;
   public static int styleableIndexLowerI = 12;
   public static int styleableIndexLowerI0 = 2;
   public static int styleableIndexLowerI1 = 7;
   public static int styleableIndexLowerI2 = 2;
   public static int styleableIndexLowerI3 = 20;
   public static int styleableIndexLowerJ = 13;
   public static int styleableIndexLowerJ0 = 3;
   public static int styleableIndexLowerJ1 = 8;
   public static int styleableIndexLowerJ2 = 3;
   public static int styleableIndexLowerJ3 = 21;
   public static int styleableIndexLowerK = 14;
   public static int styleableIndexLowerK0 = 4;
   public static int styleableIndexLowerK2 = 4;
   public static int styleableIndexLowerK3 = 22;
   public static int styleableIndexLowerL = 15;
   public static int styleableIndexLowerL0 = 5;
   public static int styleableIndexLowerL2 = 5;
   public static int styleableIndexLowerL3 = 23;
   public static int styleableIndexLowerM = 17;
   public static int styleableIndexLowerM0 = 6;
   public static int styleableIndexLowerM1 = 0;
   public static int styleableIndexLowerM2 = 6;
   public static int styleableIndexLowerM3 = 24;
   public static int styleableIndexLowerN = 20;
   public static int styleableIndexLowerN0 = 7;
   public static int styleableIndexLowerN1 = 1;
   public static int styleableIndexLowerN2 = 7;
   public static int styleableIndexLowerN3 = 25;
   public static int styleableIndexLowerO = 22;
   public static int styleableIndexLowerO0 = 8;
   public static int styleableIndexLowerO2 = 8;
   public static int styleableIndexLowerO3 = 26;
   public static int styleableIndexLowerP = 25;
   public static int styleableIndexLowerP0 = 9;
   public static int styleableIndexLowerP1 = 0;
   public static int styleableIndexLowerP2 = 9;
   public static int styleableIndexLowerP3 = 27;
   public static int styleableIndexLowerQ = 26;
   public static int styleableIndexLowerQ0 = 10;
   public static int styleableIndexLowerQ1 = 1;
   public static int styleableIndexLowerQ2 = 10;
   public static int styleableIndexLowerQ3 = 28;
   public static int styleableIndexLowerR = 27;
   public static int styleableIndexLowerR0 = 11;
   public static int styleableIndexLowerR1 = 2;
   public static int styleableIndexLowerR2 = 11;
   public static int styleableIndexLowerR3 = 29;
   public static int styleableIndexLowerS = 28;
   public static int styleableIndexLowerS0 = 12;
   public static int styleableIndexLowerS1 = 3;
   public static int styleableIndexLowerS2 = 12;
   public static int styleableIndexLowerT0 = 13;
   public static int styleableIndexLowerT1 = 4;
   public static int styleableIndexLowerT2 = 13;
   /**
    * styleableIndexLowerT3 = 0 starts the 3-suffixed values low again; they continue with
    * styleableIndexLowerU3 = 4 and then styleableIndexLowerW3 to styleableIndexLowerY3 = 0, 1, 2.
    */
   public static int styleableIndexLowerT3 = 0;
   public static int styleableIndexLowerU = 0;
   public static int styleableIndexLowerU0 = 14;
   public static int styleableIndexLowerU1 = 5;
   public static int styleableIndexLowerU2 = 14;
   public static int styleableIndexLowerU3 = 4;
   public static int styleableIndexLowerV0 = 15;
   public static int styleableIndexLowerV2 = 15;
   public static int styleableIndexLowerW = 0;
   /**
    * styleableIndexLowerW0 = 18 and styleableIndexLowerX0 = 19 skip 16 and 17 after the run that
    * climbs from styleableIndexLowerH0 = 1 to styleableIndexLowerV0 = 15.
    */
   public static int styleableIndexLowerW0 = 18;
   public static int styleableIndexLowerW1 = 0;
   public static int styleableIndexLowerW2 = 16;
   public static int styleableIndexLowerW3 = 0;
   public static int styleableIndexLowerX0 = 19;
   public static int styleableIndexLowerX1 = 1;
   public static int styleableIndexLowerX3 = 1;
   public static int styleableIndexLowerY1 = 2;
   public static int styleableIndexLowerY2 = 0;
   public static int styleableIndexLowerY3 = 2;
   public static int styleableIndexLowerZ = 0;
   public static int styleableIndexLowerZ0 = 0;
   public static int styleableIndexLowerZ1 = 3;
   public static int styleableIndexLowerZ2 = 1;
   /**
    * Has 29 entries, so its valid indices are 0 to 28; its first two values, 2130968627 and
    * 2130968628, also open styleableArrayY.
    */
   public static int[] styleableArrayLowerA = new int[]{2130968627, 2130968628, 2130968629, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968680, 2130968685, 2130968686, 2130968705, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968734, 2130968737, 2130968757, 2130968765, 2130968777, 2130968780, 2130968781, 2130968810, 2130968813, 2130968842, 2130968851};
   /**
    * A one-entry array accepts only index 0; the same value, 16842931, also opens
    * styleableArrayK1.
    */
   public static int[] styleableArrayT = new int[]{16842931};
   public static int[] styleableArrayV = new int[]{16843071};
   /**
    * An empty array, like styleableArrayO below, has no valid index at all, so no index field can
    * be read against it.
    */
   public static int[] styleableArrayX = new int[0];
   /**
    * Has six entries, and five of them also appear in styleableArrayLowerA; only 2130968655 is
    * missing there.
    */
   public static int[] styleableArrayY = new int[]{2130968627, 2130968628, 2130968655, 2130968723, 2130968813, 2130968851};
   public static int[] styleableArrayE = new int[]{2130968707, 2130968735};
   /**
    * Has eight entries: one value below 2130968576 at index 0, then seven larger ones at indices 1
    * to 7.
    */
   public static int[] styleableArrayF = new int[]{16842994, 2130968641, 2130968642, 2130968746, 2130968747, 2130968762, 2130968800, 2130968801};
   public static int[] styleableArrayO = new int[0];
   public static int[] styleableArrayP = new int[]{16843033, 2130968806, 2130968840, 2130968841};
   public static int[] styleableArrayT2 = new int[]{16843074, 2130968837, 2130968838, 2130968839};
   /**
    * Has seven entries, all below 2130968576, so this array holds none of the larger identifiers
    * that AttrRes uses.
    */
   public static int[] styleableArrayY2 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
   /**
    * Has 22 entries, with valid indices 0 to 21; its index 0 value, 16842804, is also the first
    * entry of styleableArrayY2.
    */
   public static int[] styleableArrayG0 = new int[]{16842804, 2130968622, 2130968623, 2130968624, 2130968625, 2130968626, 2130968690, 2130968691, 2130968692, 2130968693, 2130968695, 2130968696, 2130968697, 2130968698, 2130968706, 2130968708, 2130968710, 2130968719, 2130968739, 2130968741, 2130968820, 2130968831};
   /**
    * At 127 entries this is the longest array here, and it contains every AttrRes value; for
    * example, AttrRes.attrLowerA = 2130968578 is at index 4 and AttrRes.attrLowerZ = 2130968733 is
    * at index 72.
    */
   public static int[] styleableArrayY0 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968621, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968644, 2130968645, 2130968651, 2130968652, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968669, 2130968678, 2130968682, 2130968683, 2130968684, 2130968687, 2130968689, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968725, 2130968733, 2130968742, 2130968743, 2130968744, 2130968745, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968773, 2130968774, 2130968775, 2130968776, 2130968778, 2130968785, 2130968786, 2130968787, 2130968788, 2130968792, 2130968793, 2130968794, 2130968795, 2130968803, 2130968804, 2130968818, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968852, 2130968853, 2130968854, 2130968855, 2130968861, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872};
   public static int[] styleableArrayN0 = new int[]{2130968616};
   public static int[] styleableArrayP0 = new int[]{16843016, 2130968648, 2130968649, 2130968650};
   public static int[] styleableArrayU0 = new int[]{16843015, 2130968639, 2130968646, 2130968647};
   public static int[] styleableArrayZ0 = new int[]{2130968619, 2130968620, 2130968632, 2130968658, 2130968694, 2130968721, 2130968802, 2130968833};
   public static int[] styleableArrayA1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968686, 2130968688, 2130968760, 2130968798};
   public static int[] styleableArrayK1 = new int[]{16842931, 16842996, 16842997, 16843137};
   public static int[] styleableArrayL1 = new int[]{16843436, 16843437};
   public static int[] styleableArrayO1 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
   /**
    * Has 23 entries: thirteen values below 2130968576 followed by ten larger ones, so index 13
    * holds the first larger entry, 2130968589.
    */
   public static int[] styleableArrayV1 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968610, 2130968618, 2130968671, 2130968728, 2130968729, 2130968767, 2130968797, 2130968856};
   public static int[] styleableArrayT1 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130968779, 2130968808};
   public static int[] styleableArrayY1 = new int[]{16843126, 16843465, 2130968768};
   public static int[] styleableArrayB2 = new int[]{2130968807};
   public static int[] styleableArrayC2 = new int[]{2130968769, 2130968772};
   /**
    * Has seventeen entries: four values below 2130968576 at indices 0 to 3, then thirteen larger
    * ones ending at 2130968862.
    */
   public static int[] styleableArrayF2 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968654, 2130968670, 2130968681, 2130968722, 2130968730, 2130968740, 2130968782, 2130968783, 2130968790, 2130968791, 2130968809, 2130968814, 2130968862};
   public static int[] styleableArrayX2 = new int[]{16842930, 16843126, 16843131, 16843362, 2130968777};
   /**
    * Has fourteen entries: three smaller values, then eleven larger ones starting at index 3.
    */
   public static int[] styleableArrayD2 = new int[]{16843044, 16843045, 16843074, 2130968799, 2130968805, 2130968816, 2130968817, 2130968819, 2130968834, 2130968835, 2130968836, 2130968857, 2130968858, 2130968859};
   /**
    * Has sixteen entries: the first twelve lie below 2130968576, and the last four, 2130968710,
    * 2130968719, 2130968820 and 2130968831, also appear in styleableArrayG0.
    */
   public static int[] styleableArrayE2 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968710, 2130968719, 2130968820, 2130968831};
   /**
    * Has 30 entries, with valid indices 0 to 29; index 29 holds its last value, 2130968850.
    */
   public static int[] styleableArrayO2 = new int[]{16842927, 16843072, 2130968640, 2130968656, 2130968657, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968757, 2130968758, 2130968759, 2130968761, 2130968763, 2130968764, 2130968777, 2130968810, 2130968811, 2130968812, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850};
   public static int[] styleableArrayS3 = new int[]{16842752, 16842970, 2130968770, 2130968771, 2130968832};
   public static int[] styleableArrayV3 = new int[]{16842964, 2130968630, 2130968631};
   /**
    * Has three entries, all below 2130968576; any new entry must keep the strictly ascending order
    * that every array in the class follows.
    */
   public static int[] styleableArrayZ3 = new int[]{16842960, 16842994, 16842995};
}
