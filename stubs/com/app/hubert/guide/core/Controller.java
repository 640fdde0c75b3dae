// Stand-in for NewbieGuide's Controller (library not served; the app's own guide.Guide drives the
// guide pages): the handle passed to the guide's callbacks. The app calls no member of it.
package com.app.hubert.guide.core;

public class Controller {

    public Controller() {
    }
}
