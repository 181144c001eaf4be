/*
 * Groups static integer identifier constants in a final class whose private constructor blocks
 * instantiation.
 */
package androidx.fragment;

public final class R$id {

	public static final int fragment_container_view_tag = 0x7f0800dc;
	public static final int special_effects_controller_view_tag = 0x7f0801dd;
	public static final int visible_removing_fragment_view_tag = 0x7f080250;

	private R$id() {
	}
}
