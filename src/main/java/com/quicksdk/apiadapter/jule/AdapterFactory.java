/*
 * Gives the host one entry point to the channel's five adapters. Each method returns the instance
 * from that adapter class's static getInstance(), and the factory keeps no fields, so separate
 * factories hand out the same results.
 */
package com.quicksdk.apiadapter.jule;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.IUserAdapter;

/**
 * Hands the channel's adapters to whoever hosts them.
 */
public class AdapterFactory {

    public IActivityAdapter adtActivity() {
        return ActivityAdapter.getInstance();
    }

    public ISdkAdapter adtSdk() {
        return SdkAdapter.getInstance();
    }

    public IUserAdapter adtUser() {
        return UserAdapter.getInstance();
    }

    public IPayAdapter adtPay() {
        return PayAdapter.getInstance();
    }

    public IExtendAdapter adtExtend() {
        return ExtendAdapter.getInstance();
    }
}
