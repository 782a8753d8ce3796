// Stand-in for the cocos2d-for-Android engine (org.cocos2d): the 3D camera turn; nothing is drawn, so it only lasts its duration.
package org.cocos2d.actions.camera;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCOrbitCamera extends CCIntervalAction {
	public static CCOrbitCamera action(float t, float radius, float deltaRadius, float angleZ, float deltaAngleZ, float angleX, float deltaAngleX) {
		// Ignores every argument but t; the cocos2d action turns the camera around the target.
		return new CCOrbitCamera(t);
	}

	protected CCOrbitCamera(float t) { super(t); }
}
