/*
 * A factory whose createViewHolder returns a ViewBinder of the bound type VH.
 */
package ui.adapter2;

public interface ViewHolderProvider<VH extends ViewBinder> {
    VH createViewHolder();
}
