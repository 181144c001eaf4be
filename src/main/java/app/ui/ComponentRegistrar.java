/*
 * Serves as a Firebase component factory that builds a DefaultHeartBeatController from the
 * container's context, app persistence key, heartbeat consumers and user-agent provider, plus
 * small helpers for string joining and rotation angles.
 */
package app.ui;

import android.content.Context;

import constants.ArcMode;

import com.google.firebase.FirebaseApp;

import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.firebase.platforminfo.UserAgentPublisher;

public final class ComponentRegistrar implements ComponentFactory {
	public static final ComponentRegistrar INSTANCE = new ComponentRegistrar();

	@Override
	public Object create(ComponentContainer container) {
		return new DefaultHeartBeatController(container.get(Context.class), container.get(FirebaseApp.class).getPersistenceKey(), container.setOf(HeartBeatConsumer.class), container.getProvider(UserAgentPublisher.class));
	}

	/**
	 * Appends to the caller's builder and returns all its contents, including any text it held
	 * before.
	 */
	public static String joinStrings(StringBuilder builder, String first, String second, String third) {
		builder.append(first);
		builder.append(second);
		builder.append(third);
		return builder.toString();
	}

	public static int[] createPositionArray() {
		return ArcMode.values(4);
	}

	/**
	 * Maps positions 1 to 4 onto 180, 270, 0 and 90 degrees; any other value reaches throw null,
	 * which raises a NullPointerException.
	 */
	public static float getRotationDegrees(int position) {
      if (position == 1) {
        return 180.0f;
      }
      if (position == 2) {
        return 270.0f;
      }
      if (position == 3) {
        return 0.0f;
      }
      if (position == 4) {
        return 90.0f;
      }
      throw null;
    }
}
