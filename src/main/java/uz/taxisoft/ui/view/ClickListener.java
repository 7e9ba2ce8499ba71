/*
 * A callback with no arguments, used by ViewPermission to report a tap on its location row.
 */
package uz.taxisoft.ui.view;

public interface ClickListener {
    void onClick();
}
