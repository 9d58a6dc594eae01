package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 文本差异计算工具类. 使用编辑距离动态规划算法计算两个字符序列的编辑操作序列
 */
public class TextDiff {

    /**
     * 构建编辑操作序列
     * 使用 Levenshtein 距离算法计算最优编辑路径
     *
     * @param outOps      输出：操作码列表 (0=替换/匹配, 1=插入, 2=删除)
     * @param leftArray   左序列字符数组
     * @param rightArray  右序列字符数组
     * @param leftStart   左序列起始索引
     * @param leftEnd     左序列结束索引
     * @param rightStart  右序列起始索引
     * @param rightEnd    右序列结束索引
     */
    public static void buildEditScript(List<Integer> outOps,
            char[] leftArray, char[] rightArray,
            int leftStart, int leftEnd, int rightStart, int rightEnd) {
        // leftEnd and rightEnd are exclusive, so each side covers [start, end).
        int lLen = leftEnd - leftStart;
        int rLen = rightEnd - rightStart;
        int maxLen = Math.max(lLen, rLen);

        // 快速路径：长度相同则直接替换
        if (lLen == rLen) {
            // Equal lengths skip the matrix and emit only 0s without comparing characters, so
            // equal-length runs never produce inserts or deletes.
            addRepeated(outOps, maxLen, 0);
        } else {
            // 编辑距离动态规划矩阵
            int[][] dp = new int[lLen + 1][rLen + 1];
            // The matrix holds (lLen+1)*(rLen+1) ints; dp[i][j] is the cost of turning the first i
            // left chars into the first j right chars.
            for (int i = 0; i <= lLen; i++) {
                dp[i][0] = i; // 左序列i个字符需i次删除
            }
            for (int j = 0; j <= rLen; j++) {
                dp[0][j] = j; // 右序列j个字符需j次插入
            }

            // 填充编辑距离矩阵
            for (int i = 1; i <= lLen; i++) {
                for (int j = 1; j <= rLen; j++) {
                    // 字符匹配代价
                    int matchCost = (leftArray[i - 1 + leftStart] == rightArray[j - 1 + rightStart]) ? 0 : 1;
                    dp[i][j] = min3(
                            dp[i - 1][j] + 1,    // 删除
                            dp[i][j - 1] + 1,    // 插入
                            dp[i - 1][j - 1] + matchCost // 替换/匹配
                    );
                }
            }

            // 回溯构建最优操作序列
            List<Integer> editOps = new ArrayList<>(maxLen * 2);
            int i = lLen, j = rLen;
            // Walks back from the bottom-right corner, so ops come out in reverse. Ties favour 0,
            // then delete over insert. Example: "ab" against "abc" gives 1,0,0 here, which is
            // reversed to 0,0,1.
            while (i > 0 || j > 0) {
                if (i == 0) {
                    editOps.add(1); // 只能插入
                } else if (j == 0) {
                    editOps.add(2); // 只能删除
                    // continue skips the shared j-- because a delete consumes only a left char.
                    i--;
                    continue;
                } else {
                    // 选择编辑距离最小的路径
                    int left = dp[i][j - 1];
                    int up = dp[i - 1][j];
                    int diagonal = dp[i - 1][j - 1];
                    if (left < up && left < diagonal) {
                        editOps.add(1); // 插入
                    } else if (up < diagonal) {
                        editOps.add(2); // 删除
                        // Same as above: a delete moves i only.
                        i--;
                        continue;
                    } else {
                        editOps.add(0); // 替换/匹配
                        i--;
                    }
                }
                j--;
            }

            // 反向输出操作序列
            for (int k = editOps.size() - 1; k >= 0; k--) {
                outOps.add(editOps.get(k));
            }
        }
    }

    /**
     * 计算文本差异序列
     * 识别文本中的关键字段并对其应用编辑距离算法
     *
     * @param textA          第一个文本序列
     * @param textB          第二个文本序列
     * @param keyFields      关键字段集合 (这些字段会精确计算编辑距离)
     * @return 紧凑的差异操作序列 (0=替换/匹配, 1=插入, 2=删除)
     */
    public static int[] computeDiff(char[] textA, char[] textB, Set<Character> keyFields) {
        // Op 0 consumes one char from each side, 1 one from B and 2 one from A. So the 0s plus the
        // 2s equal lenA, and the 0s plus the 1s equal lenB.
        List<Integer> ops = new ArrayList<>();
        int posA = 0, posB = 0;
        int lenA = textA.length, lenB = textB.length;

        // Every pass consumes at least one char, so the loop always ends.
        while (true) {
            boolean aEnd = posA == lenA;
            boolean bEnd = posB == lenB;

            if (aEnd && bEnd) {
                break; // 两个序列都结束
            } else if (aEnd) {
                addRepeated(ops, lenB - posB, 1); // 剩余都是插入
                break;
            } else if (bEnd) {
                addRepeated(ops, lenA - posA, 2); // 剩余都是删除
                break;
            } else {
                boolean aKey = keyFields.contains(textA[posA]);
                boolean bKey = keyFields.contains(textB[posB]);

                if (aKey && bKey) {
                    // 两个字符都是关键字段：对连续的关键字段段落计算编辑距离
                    int matchEndA = skipMatching(textA, posA + 1, keyFields);
                    int matchEndB = skipMatching(textB, posB + 1, keyFields);

                    buildEditScript(ops, textA, textB, posA, matchEndA, posB, matchEndB);

                    posA = matchEndA;
                    posB = matchEndB;
                } else if (aKey) {
                    // Only B advances here, which matches op 1 in buildEditScript.
                    ops.add(1); // 字段A多余，需插入
                    posB++;
                } else if (bKey) {
                    ops.add(2); // 字段B多余，需删除
                    posA++;
                } else {
                    // Non-key chars are paired one-to-one regardless of content. Example: with no
                    // keys, A "x" and B "xy" give 0, then 1.
                    ops.add(0); // 都不是关键字段，直接替换
                    posA++;
                    posB++;
                }
            }
        }

        // 转换为数组返回
        int[] result = new int[ops.size()];
        for (int i = 0; i < ops.size(); i++) {
            result[i] = ops.get(i);
        }
        return result;
    }

    /**
     * 批量添加重复的操作码
     *
     * @param ops    操作码列表
     * @param count  添加数量
     * @param opCode 操作码值
     */
    public static void addRepeated(List<Integer> ops, int count, int opCode) {
        for (int i = 0; i < count; i++) {
            ops.add(opCode);
        }
    }

    /**
     * 跳过连续的关键字符
     *
     * @param chars      字符数组
     * @param start      开始位置
     * @param keyFields  关键字段集合
     * @return 第一个非关键字符的位置，没有则为数组长度
     */
    public static int skipMatching(char[] chars, int start, Set<Character> keyFields) {
        // A start at or past the end is returned unchanged.
        while (start < chars.length && keyFields.contains(chars[start])) {
            start++;
        }
        return start;
    }

    /**
     * 计算三个数的最小值
     *
     * @param a 数1
     * @param b 数2
     * @param c 数3
     * @return 最小值
     */
    public static int min3(int a, int b, int c) {
        return Math.min(a, Math.min(b, c));
    }
}
