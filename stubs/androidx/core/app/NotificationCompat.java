// Stand-in for androidx.core NotificationCompat (no served jar has it): a Builder over android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
	public static class Builder {
		Notification.Builder m_Builder;

		@SuppressWarnings("deprecation")
		public Builder(Context context) {
			m_Builder = new Notification.Builder(context);
		}

		public Builder setSmallIcon(int icon) {
			m_Builder.setSmallIcon(icon);
			return this;
		}

		public Builder setContentTitle(CharSequence title) {
			m_Builder.setContentTitle(title);
			return this;
		}

		public Builder setContentText(CharSequence text) {
			m_Builder.setContentText(text);
			return this;
		}

		@SuppressWarnings("deprecation")
		public Builder setDefaults(int defaults) {
			m_Builder.setDefaults(defaults);
			return this;
		}

		public Builder setWhen(long when) {
			m_Builder.setWhen(when);
			return this;
		}

		public Builder setContentIntent(PendingIntent intent) {
			m_Builder.setContentIntent(intent);
			return this;
		}

		public Notification build() {
			return m_Builder.build();
		}
	}
}
