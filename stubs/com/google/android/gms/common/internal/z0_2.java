// Stand-in for Play services' GmsClientSupervisor handler callback (play-services-basement): does the plain work its callers need.
package com.google.android.gms.common.internal;

import android.os.Handler;
import android.os.Message;

/** Runs a Runnable posted as the message's object on the supervisor's handler. */
public final class z0_2 implements Handler.Callback {
    public final Object owner;

    public z0_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
            return true;
        }
        return false;
    }
}
