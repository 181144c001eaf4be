/*
 * Holds one static integer identifier constant; the private constructor prevents instances.
 */
package androidx.vectordrawable.animated;

public final class R$string {

	public static final int status_bar_notification_info_overflow = 0x7f0f00fb;

	private R$string() {
	}
}
