package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fixed table of built-in key/value pairs. Abstract only so it is never instantiated, since all
 * state is static.
 */
public abstract class BuiltInRules {
    /**
     * Unmodifiable view of exactly 30 pairs in array order; add, remove or set throw
     * UnsupportedOperationException. Raw List, so callers cast elements to KeyValuePair.
     */
    public static final List rules;

    static {
        // Array length must equal the number of pairs assigned below. A longer array leaves null
        // entries in the list; a shorter one throws ArrayIndexOutOfBoundsException. Any exception
        // in this static block fails class initialization, and later uses of the class then throw
        // NoClassDefFoundError.
        KeyValuePair[] pairs = new KeyValuePair[30];
        // Values are shared by repeating the same argument pair: pairs 0 to 4 share one value, 5
        // to 21 and 26 to 29 share a second, 22 to 25 a third. Keep that grouping when inserting
        // or reordering entries.
        KeyValuePair pair0 = new KeyValuePair(
            NativeBridge.text(-201474044297352951L, 1386540409316493206L),
            NativeBridge.text(7456610264805485158L, -1549868981393385106L));
        KeyValuePair pair1 = new KeyValuePair(
            NativeBridge.text(-1043201840009181548L, 2504716154424354444L),
            NativeBridge.text(7456610264805485158L, -1549868981393385106L));
        KeyValuePair pair2 = new KeyValuePair(
            NativeBridge.text(8507789514018506429L, -5439134114800929554L),
            NativeBridge.text(7456610264805485158L, -1549868981393385106L));
        KeyValuePair pair3 = new KeyValuePair(
            NativeBridge.text(-3210523708305492017L, 8681158257316520829L),
            NativeBridge.text(7456610264805485158L, -1549868981393385106L));
        KeyValuePair pair4 = new KeyValuePair(
            NativeBridge.text(5667840685711443147L, -6455799712963182566L),
            NativeBridge.text(7456610264805485158L, -1549868981393385106L));
        KeyValuePair pair5 = new KeyValuePair(
            NativeBridge.text(3967932075179802293L, 4143151878364044411L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair6 = new KeyValuePair(
            NativeBridge.text(4360238055085436833L, -2161409271066767366L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair7 = new KeyValuePair(
            NativeBridge.text(-1298133524318722066L, -472609517835088305L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair8 = new KeyValuePair(
            NativeBridge.text(4904224912666437781L, -1590928080806692085L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair9 = new KeyValuePair(
            NativeBridge.text(-8787636668686399053L, -684592733314800738L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair10 = new KeyValuePair(
            NativeBridge.text(2924623773536453309L, -4311898286430729013L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair11 = new KeyValuePair(
            NativeBridge.text(-5275051935073957318L, -7558512961261064651L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair12 = new KeyValuePair(
            NativeBridge.text(-3038108100200367634L, -7793997994232021907L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair13 = new KeyValuePair(
            NativeBridge.text(-6928852878538363680L, -3413234296539762785L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair14 = new KeyValuePair(
            NativeBridge.text(-108797965764120154L, 3716011603227319166L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair15 = new KeyValuePair(
            NativeBridge.text(-7341718099642144949L, -8291834582859291544L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair16 = new KeyValuePair(
            NativeBridge.text(126946472565288534L, 5853324424115776193L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair17 = new KeyValuePair(
            NativeBridge.text(-3571068062562799159L, -3821078683831460246L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair18 = new KeyValuePair(
            NativeBridge.text(-3600568089878272174L, 781179880401958852L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair19 = new KeyValuePair(
            NativeBridge.text(7817054565802268724L, 6866732673688851196L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair20 = new KeyValuePair(
            NativeBridge.text(6768084140698049393L, 187176879045375119L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair21 = new KeyValuePair(
            NativeBridge.text(4785472122203283887L, -4806855667464282451L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair22 = new KeyValuePair(
            NativeBridge.text(-2876679325777677545L, -6614682767071489067L),
            NativeBridge.text(781133419095784822L, -3414672754089726143L));
        KeyValuePair pair23 = new KeyValuePair(
            NativeBridge.text(4407047866204927722L, -2195887066882888884L),
            NativeBridge.text(781133419095784822L, -3414672754089726143L));
        KeyValuePair pair24 = new KeyValuePair(
            NativeBridge.text(2813218680485688899L, 2858667747193378992L),
            NativeBridge.text(781133419095784822L, -3414672754089726143L));
        KeyValuePair pair25 = new KeyValuePair(
            NativeBridge.text(805991443047647103L, -7605677004210638524L),
            NativeBridge.text(781133419095784822L, -3414672754089726143L));
        KeyValuePair pair26 = new KeyValuePair(
            NativeBridge.text(7520915485845377246L, 8664408563923526881L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair27 = new KeyValuePair(
            NativeBridge.text(-4270477077902689451L, -187573595573843420L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair28 = new KeyValuePair(
            NativeBridge.text(-8362188050063635495L, -6158248785900089236L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        KeyValuePair pair29 = new KeyValuePair(
            NativeBridge.text(-2813619305300929421L, -8723284207787754398L),
            NativeBridge.text(4767339689458470774L, 5611757517181443783L));
        // List order follows array index, not variable name, so pairN must stay at index N or
        // rules shift position.
        pairs[0] = pair0;
        pairs[1] = pair1;
        pairs[2] = pair2;
        pairs[3] = pair3;
        pairs[4] = pair4;
        pairs[5] = pair5;
        pairs[6] = pair6;
        pairs[7] = pair7;
        pairs[8] = pair8;
        pairs[9] = pair9;
        pairs[10] = pair10;
        pairs[11] = pair11;
        pairs[12] = pair12;
        pairs[13] = pair13;
        pairs[14] = pair14;
        pairs[15] = pair15;
        pairs[16] = pair16;
        pairs[17] = pair17;
        pairs[18] = pair18;
        pairs[19] = pair19;
        pairs[20] = pair20;
        pairs[21] = pair21;
        pairs[22] = pair22;
        pairs[23] = pair23;
        pairs[24] = pair24;
        pairs[25] = pair25;
        pairs[26] = pair26;
        pairs[27] = pair27;
        pairs[28] = pair28;
        pairs[29] = pair29;
        // Arrays.asList wraps the array without copying. The array never leaves this block, so the
        // unmodifiable wrapper is the only path to the contents.
        rules = Collections.unmodifiableList(Arrays.asList(pairs));
    }
}
