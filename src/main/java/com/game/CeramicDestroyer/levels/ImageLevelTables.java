/*
 * Gathers every level's data into static tables that share one index: an image resource path, a
 * flag array, a path-point table and an object table, plus two 140-slot int arrays filled by
 * static blocks. The three array tables store references to arrays owned by the per-level classes,
 * so nothing is copied, and a change made through either name shows through both. Those fields are
 * not compile-time constants, so initializing this class also initializes every level class it
 * reads. There are no methods: callers read each table at the same level index. The fields are
 * final, but their elements can still be overwritten.
 */
package com.game.CeramicDestroyer.levels;

/**
 * Parallel per-level tables. Index i in imagePaths, queueTables, ceramicTables, timelineTables,
 * itemPoints and itemOffsets all describe the same level. Adding, removing or reordering a level
 * means editing every array at the same position, or levels get mismatched images and data. For
 * example, index 21 pairs lv_yaoshi.jpg with LevelLayoutZeta's flags, path points and spawns. The
 * two int arrays are sized 140, so the level count must stay at 140, or those sizes must change
 * along with it.
 */
public final class ImageLevelTables {

    /**
     * 关卡图片的资源路径
     */
    public static final String[] imagePaths = {
        "image//lv_lingdang.jpg",
        "image//lv_nangua.jpg",
        "image//lv_dengpao.jpg",
        "image//lv_bianfu.jpg",
        "image//lv_pingguo.jpg",
        "image//lv_hudie.jpg",
        "image//lv_putao.jpg",
        "image//lv_a.jpg",
        "image//lv_mao.jpg",
        "image//lv_shengdanshu.jpg",
        "image//lv_gaogenxie.jpg",
        "image//lv_huluye.jpg",
        "image//lv_penghua.jpg",
        "image//lv_xiaoqiche.jpg",
        "image//lv_yezi.jpg",
        "image//lv_yingtao.jpg",
        "image//lv_jiangbing.jpg",
        "image//lv_tiantianquan.jpg",
        "image//lv_maozi.jpg",
        "image//lv_wushimao.jpg",
        "image//lv_wuazi.jpg",
        "image//lv_yaoshi.jpg",
        "image//lv_aixin.jpg",
        "image//lv_baige.jpg",
        "image//lv_cihu.jpg",
        "image//lv_dianhua.jpg",
        "image//lv_haima.jpg",
        "image//lv_jiangbei.jpg",
        "image//lv_naozhong.jpg",
        "image//lv_diqiuyi.jpg",
        "image//lv_baolingqiu.jpg",
        "image//lv_xiezi.jpg",
        "image//lv_xiyi.jpg",
        "image//lv_shendeng.jpg",
        "image//lv_tianpingzuo.jpg",
        "image//lv_xuehua.jpg",
        "image//lv_canju.jpg",
        "image//lv_liushengji.jpg",
        "image//lv_yueliang.jpg",
        "image//lv_shanzi.jpg",
        "image//lv_yandou.jpg",
        "image//lv_luo.jpg",
        "image//lv_mianju.jpg",
        "image//lv_junzilan.jpg",
        "image//lv_tangguo.jpg",
        "image//lv_xueren.jpg",
        "image//lv_yinliao.jpg",
        "image//lv_ermai.jpg",
        "image//lv_tiantong.jpg",
        "image//lv_yanjing.jpg",
        "image//lv_huatong.jpg",
        "image//lv_jiaoya.jpg",
        "image//lv_chuanduo.jpg",
        "image//lv_lazhudeng.jpg",
        "image//lv_xiangrikui.jpg",
        "image//lv_niao.jpg",
        "image//lv_redaiyu.jpg",
        "image//lv_shaoguo.jpg",
        "image//lv_shuquan.jpg",
        "image//lv_jundao.jpg",
        "image//lv_tiaoseban.jpg",
        "image//lv_hezi.jpg",
        "image//lv_jieta.jpg",
        "image//lv_gongji.jpg",
        "image//lv_jiandao.jpg",
        "image//lv_yanhuabaozhu.jpg",
        "image//lv_yeshu.jpg",
        "image//lv_shuqin.jpg",
        "image//lv_xiaofangzi.jpg",
        "image//lv_shu.jpg",
        "image//lv_renzhe.jpg",
        "image//lv_yuangui.jpg",
        "image//lv_jiqiren.jpg",
        "image//lv_feibiao.jpg",
        "image//lv_gongjian.jpg",
        "image//lv_guairen.jpg",
        "image//lv_shoulei.jpg",
        "image//lv_xianrenzhang.jpg",
        "image//lv_she.jpg",
        "image//lv_xingxing.jpg",
        "image//lv_fanchuan.jpg",
        "image//lv_meigui.jpg",
        "image//lv_qingjiao.jpg",
        "image//lv_jijuxie.jpg",
        "image//lv_2012.jpg",
        "image//lv_shuiping.jpg",
        "image//lv_hehua.jpg",
        "image//lv_bangbangtang.jpg",
        "image//lv_laba.jpg",
        "image//lv_heimao.jpg",
        "image//lv_shigong.jpg",
        "image//lv_moshumao.jpg",
        "image//lv_zhangyu.jpg",
        "image//lv_mogu.jpg",
        "image//lv_huangguan.jpg",
        "image//lv_chuizi.jpg",
        "image//lv_feiji.jpg",
        "image//lv_eyu.jpg",
        "image//lv_yugou.jpg",
        "image//lv_yinfu.jpg",
        "image//lv_chilun.jpg",
        "image//lv_muma.jpg",
        "image//lv_shiguan.jpg",
        "image//lv_yugang.jpg",
        "image//lv_huojian.jpg",
        "image//lv_gaoloudaxia.jpg",
        "image//lv_mupai.jpg",
        "image//lv_bihu.jpg",
        "image//lv_denglong.jpg",
        "image//lv_haitun.jpg",
        "image//lv_doujiao.jpg",
        "image//lv_jiandun.jpg",
        "image//lv_taideng.jpg",
        "image//lv_bangqiu.jpg",
        "image//lv_piaoliuping.jpg",
        "image//lv_yusan.jpg",
        "image//lv_dianshi.jpg",
        "image//lv_shatantong.jpg",
        "image//lv_shouji.jpg",
        "image//lv_woniu.jpg",
        "image//lv_xingqiu.jpg",
        "image//lv_shuben.jpg",
        "image//lv_xiaoche.jpg",
        "image//lv_love.jpg",
        "image//lv_xiaochou.jpg",
        "image//lv_xiangshui.jpg",
        "image//lv_gaizhui.jpg",
        "image//lv_honglvdeng.jpg",
        "image//lv_wangyuanjing.jpg",
        "image//lv_youqi.jpg",
        "image//lv_xichenqi.jpg",
        "image//lv_youlechang.jpg",
        "image//lv_zhentong.jpg",
        "image//lv_xingxingbang.jpg",
        "image//lv_zhadan.jpg",
        "image//lv_zhuoqiu.jpg",
        "image//lv_feidie.jpg",
        "image//lv_renshen.jpg",
        "image//lv_wugui.jpg",
        "image//lv_shiyanpingzi.jpg"
    };

    /**
     * 每关的 flags 表，与 imagePaths 同序
     */
    public static final int[][] queueTables = {
        LevelLayoutMu.flags,
        LevelLayoutNu.flags,
        LevelData31.sequence,
        StageDataO.flags,
        Stage16.slotKinds,
        Stage112.settings,
        Stage022.settings,
        LevelData21.sequence,
        Stage32.slotKinds,
        Stage272.settings,
        StageDataT.flags,
        LevelLayoutXi.flags,
        Stage122.settings,
        Stage222.settings,
        Stage252.settings,
        Stage04.slotKinds,
        LevelData1.sequence,
        Level18.flags,
        LevelData18.sequence,
        LevelData26.sequence,
        LevelData30.sequence,
        LevelLayoutZeta.flags,
        LevelData5.sequence,
        Stage182.settings,
        Level8.flags,
        LevelData29.sequence,
        LevelData25.sequence,
        LevelData8.sequence,
        Stage102.settings,
        StageDataX.flags,
        Stage072.settings,
        LevelLayoutKappa.flags,
        Stage05.slotKinds,
        Level19.flags,
        Stage15.slotKinds,
        Stage26.slotKinds,
        Stage142.settings,
        Stage242.settings,
        Stage06.slotKinds,
        StageDataM.flags,
        Level3.flags,
        Level17.flags,
        StageDataS.flags,
        Stage01.slotKinds,
        LevelData23.sequence,
        Stage14.slotKinds,
        LevelData24.sequence,
        StageDataZ.flags,
        Level12.flags,
        Stage19.slotKinds,
        Level16.flags,
        StageDataN.flags,
        Stage192.settings,
        Stage24.slotKinds,
        Stage11.slotKinds,
        LevelData20.sequence,
        Stage27.slotKinds,
        LevelLayoutGamma.flags,
        Stage232.settings,
        Stage132.settings,
        LevelLayoutBeta.flags,
        Stage20.slotKinds,
        Stage08.slotKinds,
        LevelData16.sequence,
        LevelData11.sequence,
        StageDataU.flags,
        Stage052.settings,
        LevelData15.sequence,
        LevelData17.sequence,
        Stage22.slotKinds,
        Level21.flags,
        Stage062.settings,
        Stage10.slotKinds,
        Level14.flags,
        Level13.flags,
        LevelData9.sequence,
        Level11.flags,
        Level10.flags,
        StageDataR.flags,
        Stage212.settings,
        Stage30.slotKinds,
        Stage162.settings,
        Stage12.slotKinds,
        Level20.flags,
        Stage082.settings,
        LevelData3.sequence,
        Stage18.slotKinds,
        Stage012.settings,
        Stage29.slotKinds,
        Level9.flags,
        Stage07.slotKinds,
        LevelData13.sequence,
        Stage042.settings,
        Stage092.settings,
        Stage28.slotKinds,
        Level15.flags,
        LevelData2.sequence,
        Stage31.settings,
        LevelLayoutEpsilon.flags,
        Stage262.settings,
        Stage21.slotKinds,
        LevelData10.sequence,
        LevelLayoutIota.flags,
        Stage13.slotKinds,
        LevelLayoutDelta.flags,
        Stage282.settings,
        LevelData14.sequence,
        Stage03.slotKinds,
        LevelData19.sequence,
        StageDataQ.flags,
        Stage292.settings,
        Level6.flags,
        Stage032.settings,
        LevelLayoutTheta.flags,
        LevelData7.sequence,
        LevelData22.sequence,
        LevelLayoutAlpha.flags,
        Stage302.settings,
        LevelData6.sequence,
        Level4.flags,
        LevelData4.sequence,
        LevelData12.sequence,
        Level1.flags,
        Stage09.slotKinds,
        Stage17.slotKinds,
        Level2.flags,
        Level5.flags,
        LevelData27.sequence,
        Stage25.slotKinds,
        Stage02.slotKinds,
        LevelData28.sequence,
        Stage202.settings,
        StageDataP.flags,
        StageDataV.flags,
        Stage172.settings,
        Level7.flags,
        StageDataY.flags,
        Stage152.settings,
        Stage23.slotKinds,
        LevelLayoutEta.flags
    };

    /**
     * 每关的路径点表，与 imagePaths 同序
     */
    public static final int[][][] ceramicTables = {
        LevelLayoutMu.pathTable,
        LevelLayoutNu.pathTable,
        LevelData31.points,
        StageDataO.points,
        Stage16.waypoints,
        Stage112.spawns,
        Stage022.spawns,
        LevelData21.points,
        Stage32.waypoints,
        Stage272.spawns,
        StageDataT.points,
        LevelLayoutXi.pathTable,
        Stage122.spawns,
        Stage222.spawns,
        Stage252.spawns,
        Stage04.waypoints,
        LevelData1.points,
        Level18.waypoints,
        LevelData18.points,
        LevelData26.points,
        LevelData30.points,
        LevelLayoutZeta.pathTable,
        LevelData5.points,
        Stage182.spawns,
        Level8.waypoints,
        LevelData29.points,
        LevelData25.points,
        LevelData8.points,
        Stage102.spawns,
        StageDataX.points,
        Stage072.spawns,
        LevelLayoutKappa.pathTable,
        Stage05.waypoints,
        Level19.waypoints,
        Stage15.waypoints,
        Stage26.waypoints,
        Stage142.spawns,
        Stage242.spawns,
        Stage06.waypoints,
        StageDataM.points,
        Level3.waypoints,
        Level17.waypoints,
        StageDataS.points,
        Stage01.waypoints,
        LevelData23.points,
        Stage14.waypoints,
        LevelData24.points,
        StageDataZ.points,
        Level12.waypoints,
        Stage19.waypoints,
        Level16.waypoints,
        StageDataN.points,
        Stage192.spawns,
        Stage24.waypoints,
        Stage11.waypoints,
        LevelData20.points,
        Stage27.waypoints,
        LevelLayoutGamma.pathTable,
        Stage232.spawns,
        Stage132.spawns,
        LevelLayoutBeta.pathTable,
        Stage20.waypoints,
        Stage08.waypoints,
        LevelData16.points,
        LevelData11.points,
        StageDataU.points,
        Stage052.spawns,
        LevelData15.points,
        LevelData17.points,
        Stage22.waypoints,
        Level21.waypoints,
        Stage062.spawns,
        Stage10.waypoints,
        Level14.waypoints,
        Level13.waypoints,
        LevelData9.points,
        Level11.waypoints,
        Level10.waypoints,
        StageDataR.points,
        Stage212.spawns,
        Stage30.waypoints,
        Stage162.spawns,
        Stage12.waypoints,
        Level20.waypoints,
        Stage082.spawns,
        LevelData3.points,
        Stage18.waypoints,
        Stage012.spawns,
        Stage29.waypoints,
        Level9.waypoints,
        Stage07.waypoints,
        LevelData13.points,
        Stage042.spawns,
        Stage092.spawns,
        Stage28.waypoints,
        Level15.waypoints,
        LevelData2.points,
        Stage31.spawns,
        LevelLayoutEpsilon.pathTable,
        Stage262.spawns,
        Stage21.waypoints,
        LevelData10.points,
        LevelLayoutIota.pathTable,
        Stage13.waypoints,
        LevelLayoutDelta.pathTable,
        Stage282.spawns,
        LevelData14.points,
        Stage03.waypoints,
        LevelData19.points,
        StageDataQ.points,
        Stage292.spawns,
        Level6.waypoints,
        Stage032.spawns,
        LevelLayoutTheta.pathTable,
        LevelData7.points,
        LevelData22.points,
        LevelLayoutAlpha.pathTable,
        Stage302.spawns,
        LevelData6.points,
        Level4.waypoints,
        LevelData4.points,
        LevelData12.points,
        Level1.waypoints,
        Stage09.waypoints,
        Stage17.waypoints,
        Level2.waypoints,
        Level5.waypoints,
        LevelData27.points,
        Stage25.waypoints,
        Stage02.waypoints,
        LevelData28.points,
        Stage202.spawns,
        StageDataP.points,
        StageDataV.points,
        Stage172.spawns,
        Level7.waypoints,
        StageDataY.points,
        Stage152.spawns,
        Stage23.waypoints,
        LevelLayoutEta.pathTable
    };

    /**
     * Data table for level objects.
     */
    public static final int[][][] timelineTables = {
        LevelLayoutMu.spawnTable,
        LevelLayoutNu.spawnTable,
        LevelData31.entries,
        StageDataO.tiles,
        Stage16.objects,
        Stage112.objects,
        Stage022.objects,
        LevelData21.entries,
        Stage32.objects,
        Stage272.objects,
        StageDataT.tiles,
        LevelLayoutXi.spawnTable,
        Stage122.objects,
        Stage222.objects,
        Stage252.objects,
        Stage04.objects,
        LevelData1.entries,
        Level18.objects,
        LevelData18.entries,
        LevelData26.entries,
        LevelData30.entries,
        LevelLayoutZeta.spawnTable,
        LevelData5.entries,
        Stage182.objects,
        Level8.objects,
        LevelData29.entries,
        LevelData25.entries,
        LevelData8.entries,
        Stage102.objects,
        StageDataX.tiles,
        Stage072.objects,
        LevelLayoutKappa.spawnTable,
        Stage05.objects,
        Level19.objects,
        Stage15.objects,
        Stage26.objects,
        Stage142.objects,
        Stage242.objects,
        Stage06.objects,
        StageDataM.tiles,
        Level3.objects,
        Level17.objects,
        StageDataS.tiles,
        Stage01.objects,
        LevelData23.entries,
        Stage14.objects,
        LevelData24.entries,
        StageDataZ.tiles,
        Level12.objects,
        Stage19.objects,
        Level16.objects,
        StageDataN.tiles,
        Stage192.objects,
        Stage24.objects,
        Stage11.objects,
        LevelData20.entries,
        Stage27.objects,
        LevelLayoutGamma.spawnTable,
        Stage232.objects,
        Stage132.objects,
        LevelLayoutBeta.spawnTable,
        Stage20.objects,
        Stage08.objects,
        LevelData16.entries,
        LevelData11.entries,
        StageDataU.tiles,
        Stage052.objects,
        LevelData15.entries,
        LevelData17.entries,
        Stage22.objects,
        Level21.objects,
        Stage062.objects,
        Stage10.objects,
        Level14.objects,
        Level13.objects,
        LevelData9.entries,
        Level11.objects,
        Level10.objects,
        StageDataR.tiles,
        Stage212.objects,
        Stage30.objects,
        Stage162.objects,
        Stage12.objects,
        Level20.objects,
        Stage082.objects,
        LevelData3.entries,
        Stage18.objects,
        Stage012.objects,
        Stage29.objects,
        Level9.objects,
        Stage07.objects,
        LevelData13.entries,
        Stage042.objects,
        Stage092.objects,
        Stage28.objects,
        Level15.objects,
        LevelData2.entries,
        Stage31.objects,
        LevelLayoutEpsilon.spawnTable,
        Stage262.objects,
        Stage21.objects,
        LevelData10.entries,
        LevelLayoutIota.spawnTable,
        Stage13.objects,
        LevelLayoutDelta.spawnTable,
        Stage282.objects,
        LevelData14.entries,
        Stage03.objects,
        LevelData19.entries,
        StageDataQ.tiles,
        Stage292.objects,
        Level6.objects,
        Stage032.objects,
        LevelLayoutTheta.spawnTable,
        LevelData7.entries,
        LevelData22.entries,
        LevelLayoutAlpha.spawnTable,
        Stage302.objects,
        LevelData6.entries,
        Level4.objects,
        LevelData4.entries,
        LevelData12.entries,
        Level1.objects,
        Stage09.objects,
        Stage17.objects,
        Level2.objects,
        Level5.objects,
        LevelData27.entries,
        Stage25.objects,
        Stage02.objects,
        LevelData28.entries,
        Stage202.objects,
        StageDataP.tiles,
        StageDataV.tiles,
        Stage172.objects,
        Level7.objects,
        StageDataY.tiles,
        Stage152.objects,
        Stage23.objects,
        LevelLayoutEta.spawnTable
    };

    /**
     * 每关的附加数值，与 imagePaths 同序
     */
    public static final int itemPoints[] = new int[140];

    static {
        // Field initializers and static blocks run once, in the order written, when the class
        // initializes. This block therefore runs after itemPoints is created and before
        // itemOffsets is. Only the indices listed here get a value, and every other slot keeps
        // Java's default of 0. For example, levels 0 to 5 read 0, while level 6, which pairs
        // lv_putao.jpg with Stage022's tables, reads 100.
        itemPoints[6] = 100;
        // Indices appear in rising order with none repeated, so each slot is written once. A
        // repeated index would keep only the later value and raise no error.
        itemPoints[9] = 100;
        itemPoints[12] = 120;
        itemPoints[16] = 120;
        itemPoints[17] = 90;
        itemPoints[18] = 40;
        itemPoints[19] = 90;
        // Writing an index outside 0 to 139 here would throw ArrayIndexOutOfBoundsException while
        // the class initializes. Java reports that as ExceptionInInitializerError, and later uses
        // of the class then fail with NoClassDefFoundError.
        itemPoints[20] = 30;
        itemPoints[27] = 60;
        itemPoints[30] = 70;
        itemPoints[31] = 80;
        itemPoints[32] = 40;
        itemPoints[33] = 60;
        itemPoints[35] = 40;
        // 200 at level 37 is the largest value in this block, and 30, at levels 20 and 39, is the
        // smallest non-zero one.
        itemPoints[37] = 200;
        itemPoints[38] = 40;
        itemPoints[39] = 30;
        itemPoints[40] = 100;
        itemPoints[41] = 100;
        itemPoints[43] = 80;
        // Levels 45 to 48 read 150, 100, 160 and 120, while level 44 is not listed and reads 0.
        itemPoints[45] = 150;
        itemPoints[46] = 100;
        itemPoints[47] = 160;
        itemPoints[48] = 120;
        itemPoints[49] = 60;
        itemPoints[50] = 160;
        itemPoints[51] = 120;
        itemPoints[52] = 80;
        itemPoints[53] = 80;
        itemPoints[54] = 60;
        // Level 55 is skipped, so it reads 0 here even though itemOffsets gives it 16.
        itemPoints[56] = 160;
        itemPoints[57] = 80;
        itemPoints[58] = 40;
        itemPoints[59] = 80;
        itemPoints[60] = 40;
        itemPoints[61] = 40;
        // Levels 62 to 64 are not listed and read 0.
        itemPoints[65] = 80;
        itemPoints[66] = 80;
        itemPoints[67] = 60;
        itemPoints[68] = 60;
        itemPoints[69] = 80;
        itemPoints[71] = 40;
        itemPoints[72] = 60;
        itemPoints[76] = 60;
        itemPoints[77] = 80;
        itemPoints[78] = 60;
        itemPoints[79] = 60;
        itemPoints[80] = 80;
        itemPoints[81] = 80;
        itemPoints[82] = 50;
        itemPoints[83] = 80;
        itemPoints[86] = 160;
        // Levels 84 and 85 are absent and read 0, while 86 and 87 read 160 and 130.
        itemPoints[87] = 130;
        itemPoints[88] = 60;
        itemPoints[89] = 60;
        itemPoints[91] = 80;
        itemPoints[92] = 80;
        itemPoints[94] = 60;
        itemPoints[95] = 60;
        itemPoints[96] = 60;
        itemPoints[97] = 100;
        // Level 98 is skipped and reads 0 points, though itemOffsets gives it -60.
        itemPoints[99] = 80;
        itemPoints[101] = 80;
        itemPoints[102] = 80;
        itemPoints[103] = 80;
        itemPoints[106] = 60;
        itemPoints[108] = 60;
        itemPoints[110] = 120;
        itemPoints[112] = 120;
        itemPoints[113] = 60;
        itemPoints[115] = 60;
        // Values need not be multiples of ten: level 122 reads 176. Levels 116 to 121 are absent
        // and read 0.
        itemPoints[122] = 176;
        itemPoints[123] = 60;
        itemPoints[124] = 160;
        itemPoints[125] = 40;
        itemPoints[126] = 100;
        itemPoints[128] = 60;
        // Levels 129 and 130 read 0, and from here every level up to 139 has a value.
        itemPoints[131] = 80;
        itemPoints[132] = 60;
        itemPoints[133] = 80;
        itemPoints[134] = 80;
        itemPoints[135] = 80;
        itemPoints[136] = 60;
        itemPoints[137] = 60;
        itemPoints[138] = 100;
        // Index 139 is the last slot. Giving a value to a new level at 140 means first raising the
        // size in new int[140], and adding that level to every other table at the same position.
        itemPoints[139] = 140;
    }

    /**
     * 每关的偏移量，与 imagePaths 同序
     */
    public static final int itemOffsets[] = new int[140];

    static {
        // This block runs after the one filling itemPoints, and the two are filled independently,
        // so a level may have a value in either array, in both or in neither. Level 0 reads an
        // offset of 100 but 0 points. Level 9 reads 100 points but an offset of 0, because index 9
        // is skipped here. Level 21, the LevelLayoutZeta level, appears in neither block and reads
        // 0 from both arrays.
        itemOffsets[0] = 100;
        itemOffsets[1] = 100;
        itemOffsets[2] = 15;
        itemOffsets[3] = 95;
        itemOffsets[4] = 5;
        itemOffsets[5] = 50;
        itemOffsets[6] = 20;
        // Offsets can be negative, here -25. An unset slot's 0 cannot be told apart from a stored
        // 0, because the array keeps no separate marker for missing entries.
        itemOffsets[7] = -25;
        itemOffsets[8] = 20;
        // Level 9 is skipped and reads 0.
        itemOffsets[10] = 20;
        itemOffsets[11] = 30;
        // Level 12 reads 80 here and 120 in itemPoints.
        itemOffsets[12] = 80;
        itemOffsets[13] = 40;
        itemOffsets[14] = 20;
        itemOffsets[15] = 20;

        // From index 16 onward the values are mostly 16 or 20. Level 16 pairs LevelData1's
        // sequence, points and entries in the three array tables.
        itemOffsets[16] = 16;
        itemOffsets[17] = 36;
        itemOffsets[18] = 16;
        itemOffsets[19] = 36;
        itemOffsets[20] = 16;
        // Levels 21 to 23 are skipped and read 0, while levels 24 and 25 both read -30.
        itemOffsets[24] = -30;
        itemOffsets[25] = -30;
        itemOffsets[27] = -20;
        itemOffsets[28] = -20;
        // Levels 29, 31 to 33 and 38 read 0, and level 30 reads 24.
        itemOffsets[30] = 24;
        itemOffsets[34] = 26;
        itemOffsets[35] = 16;
        itemOffsets[36] = 16;
        itemOffsets[37] = 26;
        itemOffsets[39] = 16;
        itemOffsets[40] = 16;
        itemOffsets[41] = 16;
        itemOffsets[42] = 16;
        itemOffsets[43] = 16;
        itemOffsets[44] = 6;
        itemOffsets[45] = 20;
        itemOffsets[46] = 20;
        itemOffsets[47] = 16;
        itemOffsets[48] = 20;
        itemOffsets[49] = 20;
        itemOffsets[50] = 16;
        itemOffsets[51] = 16;
        itemOffsets[52] = 16;
        itemOffsets[53] = 16;
        itemOffsets[54] = 16;
        itemOffsets[55] = 16;
        itemOffsets[56] = 36;
        itemOffsets[58] = 40;
        // Level 61 reads 100, equal to the largest offsets, at levels 0 and 1. Levels 57, 59 and
        // 60 read 0.
        itemOffsets[61] = 100;
        itemOffsets[65] = 20;
        itemOffsets[66] = 30;
        // Level 67 is skipped and reads 0, and levels 70 to 73 are also absent.
        itemOffsets[68] = 20;
        itemOffsets[69] = 20;
        itemOffsets[74] = 20;
        itemOffsets[75] = -40;
        itemOffsets[81] = 20;
        // Levels 76 to 80 and 82 to 84 read 0.
        itemOffsets[85] = 20;
        itemOffsets[86] = 16;
        itemOffsets[87] = 16;
        itemOffsets[92] = 20;
        itemOffsets[93] = 16;
        itemOffsets[97] = 20;
        // -60, shared with level 104, is the smallest offset in the array.
        itemOffsets[98] = -60;
        itemOffsets[99] = 20;
        // Levels 101 to 103 share 32, which no other level uses.
        itemOffsets[101] = 32;
        itemOffsets[102] = 32;
        itemOffsets[103] = 32;
        itemOffsets[104] = -60;
        // Levels 105 to 121 are all absent and read 0. From here on the values run from 20 to 40,
        // except 10 at the last slot.
        itemOffsets[122] = 20;
        itemOffsets[124] = 20;
        itemOffsets[125] = 20;
        itemOffsets[126] = 20;
        itemOffsets[128] = 40;
        // Index 139 is the last slot, and levels 129 to 138 read 0.
        itemOffsets[139] = 10;
    }
}
