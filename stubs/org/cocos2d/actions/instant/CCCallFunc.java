// Stand-in for the cocos2d-for-Android engine (org.cocos2d): calls a public no-argument method of an object by name.
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2d.nodes.CCNode;

public class CCCallFunc extends CCInstantAction {
	protected Object targetCallback;
	protected String selector;

	public static CCCallFunc action(Object t, String s) { return new CCCallFunc(t, s); }

	protected CCCallFunc(Object t, String s) {
		targetCallback = t;
		selector = s;
	}

	@Override public void startWithTarget(CCNode aTarget) {
		super.startWithTarget(aTarget);
		execute();
	}

	/**
	 * A missing or throwing callback throws from here, where cocos2d-android prints the stack
	 * trace and carries on.
	 */
	public void execute() {
		try {
			Method m = targetCallback.getClass().getMethod(selector);
			m.invoke(targetCallback);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			if (c instanceof RuntimeException) throw (RuntimeException) c;
			if (c instanceof Error) throw (Error) c;
			throw new RuntimeException(c);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("CCCallFunc " + selector, e);
		}
	}
}
