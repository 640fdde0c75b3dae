package live.gift.overlay;

/** Names of the red packet (红包) kinds in the lucky packet notices: envelope type 1, and any other. */
final class EnvelopeLabels {

    static final String typeOne = "口令红包";
    static final String typeDefault = "红包";

    private EnvelopeLabels() {
    }
}
