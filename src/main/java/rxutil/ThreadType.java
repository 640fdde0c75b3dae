/*
 * Names the five thread layouts that SchedulingTransformer maps onto subscribeOn and observeOn
 * schedulers.
 */
package rxutil;

public enum ThreadType {
    _MAIN, _IO, _IO_MAIN, _SINGLE_MAIN, _IO_IO
}
