// Stand-in for XPopup's PopupPosition under its minified name hd.c_2 (XPopup is not served): where
// an attached popup opens relative to its anchor.
package hd;

public enum c_2 { Left, Right, Top, Bottom }
