/*
 * Integer code constants shared by the ad module. Each value equals its name's suffix, and the
 * codes between 10, 14 and 17 are absent.
 */
package unnamed;

/**
 * 广告模块共用的整型代码常量。
 */
public interface AdStatusCodes {
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_6 = 6;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_10 = 10;
    int CODE_14 = 14;
    int CODE_17 = 17;
}
