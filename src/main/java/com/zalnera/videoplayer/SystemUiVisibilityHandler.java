/*
 * Serves as the handler of a dynamic proxy for View's system UI listener. When a visibility change
 * clears the given flag, it shows the controller, but only in full mode while unlocked and hidden.
 * The Object methods are answered by identity so the proxy can be stored and compared.
 */
package com.zalnera.videoplayer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Stands for View.OnSystemUiVisibilityChangeListener: when the navigation bar comes back in full
 * mode, the controller is shown with it.
 */
public class SystemUiVisibilityHandler implements InvocationHandler {
	private final VideoPlayerController controller;
	private final int hideNavigationFlag;

	public SystemUiVisibilityHandler(VideoPlayerController controller, int hideNavigationFlag) {
		this.controller = controller;
		this.hideNavigationFlag = hideNavigationFlag;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if ("onSystemUiVisibilityChange".equals(method.getName()) && args != null && args.length == 1
				&& args[0] instanceof Integer) {
			int visibility = (Integer) args[0];
			// A zero result for the flag means the navigation bar is back: with flag 2, a
			// visibility of 0 shows the controller.
			if ((visibility & hideNavigationFlag) == 0 && controller.isFullMode() && !controller.isLocked()
					&& !controller.isVisible()) {
				controller.show();
			}
			return null;
		}
		if ("equals".equals(method.getName())) {
			// Identity equality, matching the identity hash code below.
			return proxy == args[0];
		}
		if ("hashCode".equals(method.getName())) {
			return System.identityHashCode(proxy);
		}
		if ("toString".equals(method.getName())) {
			return "SystemUiVisibilityHandler";
		}
		// Any other method gets null.
		return null;
	}
}
