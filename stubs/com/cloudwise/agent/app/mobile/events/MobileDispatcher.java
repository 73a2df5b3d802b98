// Plain stand-in for the Cloudwise APM agent (com.cloudwise.agent), a vendor SDK not on Maven Central: a monitoring service; reports nothing.
package com.cloudwise.agent.app.mobile.events;

import java.util.List;

/** Accepts listener-monitoring reports and drops them. */
public class MobileDispatcher {
    public static void monitorListener(List<Object> args, String className, String methodName, String desc) {
    }
}
