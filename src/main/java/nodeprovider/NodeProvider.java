package nodeprovider;

/** One row type of a tree list adapter (BaseNodeAdapter); the same as b3.b_2 under the name its callers use. */
public abstract class NodeProvider extends b3.b_2 {
}
