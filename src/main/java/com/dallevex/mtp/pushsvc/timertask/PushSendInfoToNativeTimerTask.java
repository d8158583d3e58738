/*
 * Samples the network state's ordinal on each tick and counts the ticks since the state last
 * changed. The counter is reset when the state differs from the previous sample or the count
 * reaches 60. Both values are kept in public fields.
 */
package com.dallevex.mtp.pushsvc.timertask;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.NetUtil;

public class PushSendInfoToNativeTimerTask extends PushTimerTask
{

    public final static long INTERVAL = 60 * 1000; //ms

    /**
     * -1 matches no enum ordinal, so the first tick always counts as a change and resets the
     * counter.
     */
    public int mLastNetState = -1;
    public int mCheckNetCount = 0;

    public PushSendInfoToNativeTimerTask(long delay, boolean repeat)
    {
        super(delay, repeat);
    }

    @Override
    public void run(PushService pushService)
    {
        int currentState;

        currentState = NetUtil.getNetworkState(pushService.getApplicationContext()).ordinal();
        
        mCheckNetCount ++;
        
        // Example: with the state unchanged, ticks raise the count 1, 2, …, 59, and the 60th tick
        // sets it back to 0.
        if (currentState != mLastNetState || mCheckNetCount == 60 ) {
            mCheckNetCount = 0;
        }
        
        mLastNetState = currentState;
    }

}
