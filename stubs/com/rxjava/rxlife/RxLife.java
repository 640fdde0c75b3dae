// Stand-in for RxLife's RxLife class: the same converters as its minified name e_2.
package com.rxjava.rxlife;

public class RxLife extends e_2 {
    private RxLife() {
    }
}
