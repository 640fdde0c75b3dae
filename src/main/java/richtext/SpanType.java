/*
 * Three span kinds, link, mention and self; the enum carries no behaviour.
 */
package richtext;

public enum SpanType {
    LINK_TYPE, MENTION_TYPE, SELF
}
