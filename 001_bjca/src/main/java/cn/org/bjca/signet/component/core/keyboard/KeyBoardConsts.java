/*
 * Holds the view ids for a ten-key number pad and a full letter keyboard, plus two static maps
 * from key id to the character that key types. initMap fills both maps: it shuffles the ten digits
 * with SecureRandom so each number-pad id gets a random digit, and it fills the full-keyboard map
 * in a fixed order. Both maps stay empty until initMap runs, and each later call reshuffles the
 * digits. Each call writes to the same keys, so map sizes stay at 10 and 36.
 */
package cn.org.bjca.signet.component.core.keyboard;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class KeyBoardConsts {

    public static String KEYBOARD_SHOW_FALSE = "false";

    public static String KEYBOARD_SHOW_TRUE = "true";

    /**
     * Key id to character for the full keyboard, with 36 entries (ten digits and 26 lower-case
     * letters) once initMap has run.
     */
    public static final Map<Integer, Character> characterMap = new HashMap<>();

    /**
     * Number-pad key id to digit, with ten entries keyed 0X20001000 to 0X20001009
     * (kb_id_zeroth_btn plus 0..9); the digits are placed in random order.
     */
    public static final Map<Integer, Character> numBoardMap = new HashMap<>();

    /**
     * Shuffles a local digit array first and then copies it into numBoardMap, so the pad gets a
     * new random layout on every call; characterMap is rewritten with the same fixed pairs.
     */
    public static void initMap() {
        // Starts in ascending order and is shuffled in place by the loop below.
        char[] numbo = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        // 产生一个随机数，random.nextInt(int n) 生成小于n的整数
        SecureRandom random = new SecureRandom();
        // 打乱数字键顺序
        for (int i = 0; i < numbo.length; i++) {
            // r ranges over the not yet placed slots, i..9. Each step only swaps two slots, so the result
            // is always a permutation of the ten digits.
            int r = i + random.nextInt(numbo.length - i);
            // Swaps slots i and r; when r equals i the swap leaves the array unchanged.
            char t = numbo[i];
            numbo[i] = numbo[r];
            numbo[r] = t;
        }
        for (int i = 0; i < numbo.length; i++) {
            // The key is computed from kb_id_zeroth_btn, so slot i lands on the id that equals
            // kb_id_zeroth_btn + i. For example, if the shuffle leaves '7' in slot 3, key
            // 0X20001003 (kb_id_third_btn) types '7'.
            numBoardMap.put(kb_id_zeroth_btn + i, numbo[i]);
        }
        // The full keyboard is not shuffled: each id always maps to the same character.
        characterMap.put(full_id_btn_1, '1');
        characterMap.put(full_id_btn_2, '2');
        characterMap.put(full_id_btn_3, '3');
        characterMap.put(full_id_btn_4, '4');
        characterMap.put(full_id_btn_5, '5');
        characterMap.put(full_id_btn_6, '6');
        characterMap.put(full_id_btn_7, '7');
        characterMap.put(full_id_btn_8, '8');
        characterMap.put(full_id_btn_9, '9');
        characterMap.put(full_id_btn_0, '0');
        characterMap.put(full_id_btn_q, 'q');
        characterMap.put(full_id_btn_w, 'w');
        characterMap.put(full_id_btn_e, 'e');
        characterMap.put(full_id_btn_r, 'r');
        characterMap.put(full_id_btn_t, 't');
        characterMap.put(full_id_btn_y, 'y');
        characterMap.put(full_id_btn_u, 'u');
        characterMap.put(full_id_btn_i, 'i');
        characterMap.put(full_id_btn_o, 'o');
        characterMap.put(full_id_btn_p, 'p');
        characterMap.put(full_id_btn_a, 'a');
        characterMap.put(full_id_btn_s, 's');
        characterMap.put(full_id_btn_d, 'd');
        characterMap.put(full_id_btn_f, 'f');
        characterMap.put(full_id_btn_g, 'g');
        characterMap.put(full_id_btn_h, 'h');
        characterMap.put(full_id_btn_j, 'j');
        characterMap.put(full_id_btn_k, 'k');
        characterMap.put(full_id_btn_l, 'l');
        characterMap.put(full_id_btn_z, 'z');
        characterMap.put(full_id_btn_x, 'x');
        characterMap.put(full_id_btn_c, 'c');
        characterMap.put(full_id_btn_v, 'v');
        characterMap.put(full_id_btn_b, 'b');
        characterMap.put(full_id_btn_n, 'n');
        characterMap.put(full_id_btn_m, 'm');
    }

// 布局id
    public static final int kb_id_title = 0X20000000;
    /*----------------------------------------------------*/
    public static final int kb_id_btn_pwd = 0X20000004;

    //输入框
    public static final int kb_id_edt_first = 0X21000000;
    public static final int kb_id_edt_second = 0X21000001;
    public static final int kb_id_edt_third = 0X21000002;
    public static final int kb_id_edt_forth = 0X21000003;
    public static final int kb_id_edt_fifth = 0X21000004;
    public static final int kb_id_edt_sixth = 0X21000005;

    /**
     * Base id of the number pad: numBoardMap keys are this value plus 0..9, so changing it moves
     * every digit key.
     */
    public static final int kb_id_zeroth_btn = 0X20001000;

    //数字键按钮
    public static final int kb_id_first_btn = 0X20001001;
    public static final int kb_id_second_btn = 0X20001002;
    public static final int kb_id_third_btn = 0X20001003;
    public static final int kb_id_forth_btn = 0X20001004;
    public static final int kb_id_fifth_btn = 0X20001005;
    public static final int kb_id_sixth_btn = 0X20001006;
    public static final int kb_id_seventh_btn = 0X20001007;
    public static final int kb_id_eighth_btn = 0X20001008;
    public static final int kb_id_ninth_btn = 0X20001009;

    //标题栏
    public static final int kb_id_btn_back = 0X20002000;
    public static final int kb_id_btn_confirm = 0X20002001;
    public static final int kb_id_btn_del = 0X20002002;

    public static final int kb_id_area_del = 0X20030006;
    public static final int kb_id_area_back = 0X20030007;
    public static final int kb_id_area_number = 0X20030005;

    /*----------------------------------------------------*/

    public static final int full_id_btn_1 = 0X30010001;
    public static final int full_id_btn_2 = 0X30010002;
    public static final int full_id_btn_3 = 0X30010003;
    public static final int full_id_btn_4 = 0X30010004;
    public static final int full_id_btn_5 = 0X30010005;
    public static final int full_id_btn_6 = 0X30010006;
    public static final int full_id_btn_7 = 0X30010007;
    public static final int full_id_btn_8 = 0X30010008;
    public static final int full_id_btn_9 = 0X30010009;
    public static final int full_id_btn_0 = 0X3001000a;

    /**
     * Letter ids run without gaps in row order: q..p use 0x00-0x09, a..l use 0x0a-0x12 and z..m
     * use 0x13-0x19, which gives 26 distinct ids.
     */
    public static final int full_id_btn_q = 0X30020000;
    public static final int full_id_btn_w = 0X30020001;
    public static final int full_id_btn_e = 0X30020002;
    public static final int full_id_btn_r = 0X30020003;
    public static final int full_id_btn_t = 0X30020004;
    public static final int full_id_btn_y = 0X30020005;
    public static final int full_id_btn_u = 0X30020006;
    public static final int full_id_btn_i = 0X30020007;
    public static final int full_id_btn_o = 0X30020008;
    public static final int full_id_btn_p = 0X30020009;

    public static final int full_id_btn_a = 0X3002000a;
    public static final int full_id_btn_s = 0X3002000b;
    public static final int full_id_btn_d = 0X3002000c;
    public static final int full_id_btn_f = 0X3002000d;
    public static final int full_id_btn_g = 0X3002000e;
    public static final int full_id_btn_h = 0X3002000f;
    public static final int full_id_btn_j = 0X30020010;
    public static final int full_id_btn_k = 0X30020011;
    public static final int full_id_btn_l = 0X30020012;

    public static final int full_id_btn_z = 0X30020013;
    public static final int full_id_btn_x = 0X30020014;
    public static final int full_id_btn_c = 0X30020015;
    public static final int full_id_btn_v = 0X30020016;
    public static final int full_id_btn_b = 0X30020017;
    public static final int full_id_btn_n = 0X30020018;
    public static final int full_id_btn_m = 0X30020019;

}
