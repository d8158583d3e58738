/*
 * Produces 64-bit ids ordered by time from one process-wide generator: the millisecond clock in
 * the high bits, a random worker number fixed at construction, and a per-millisecond counter.
 * nextId is synchronized because the sequence and last timestamp are shared between calls.
 */
package com.dallevex.top.db;

import java.security.SecureRandom;

/**
 * 雪花算法
 * 时间序列(精确到毫秒)
 * 10位的机器标识(10位的长度最多支持部署1024个节点)
 * 12位的计数顺序号(12位的计数顺序号支持每个节点每毫秒产生4096个ID序号)
 */
public class SnowflakeIdGenerator {
    /**
     * 机器位
     */
    private long workerId;
    /**
     * 毫秒内的序列位
     */
    private long sequence;
    /**
     * 上次生成ID的时间戳
     */
    private long lastTimestamp;

    private static SnowflakeIdGenerator instance;

    static {
        instance = new SnowflakeIdGenerator();
    }

    public static SnowflakeIdGenerator getInstance() {
        return instance;
    }

    public SnowflakeIdGenerator() {
        SecureRandom random = new SecureRandom();
        // nextInt(1023) yields 0 to 1022, so workerId is 1 to 1023 and fits the 10 worker bits.
        workerId = random.nextInt(1023) + 1;
    }

    public synchronized long nextId() {
        //当前毫秒
        long currentTimestamp = System.currentTimeMillis();
        if (currentTimestamp < lastTimestamp) {
            throw new RuntimeException(String.format("Last referenceTime %s is after reference time %s", lastTimestamp, currentTimestamp));
        }
        // 这里就是时间相等间隔内的自增的序列,第一次是0，如果在这个瞬间完成了自增，则将序列添加并判断,如果达到最大值4095则需要下一个毫秒
        if (currentTimestamp > lastTimestamp) {
            //移动到下一个毫秒，从序列0重新自增
            sequence = 0L;
        } else if (sequence < 4095) {
            sequence++;
        } else {
            //一直等到，调用下一个毫秒为止
            while (currentTimestamp <= lastTimestamp) {
                currentTimestamp = System.currentTimeMillis();
            }
            // 递归调用会在新的毫秒内把序列重置为0，其结果不使用
            nextId();
        }
        // 记录生成id时间戳
        lastTimestamp = currentTimestamp;
        // Example: timestamp 1, workerId 5, sequence 3 gives (1<<22)|(5<<12)|3 = 4194304+20480+3 =
        // 4214787.
        long id = currentTimestamp << 10 << 12 | workerId << 12 | sequence;
        return id;
    }

}
