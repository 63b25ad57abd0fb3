package unnamed;

/**
 * The special personal-message flow of a user who is not subscribing: the IGT chooser, then direct
 * assignment of the chosen message. IgtResultFragment does that work; this is its name in the flow.
 */
public class SpecialIgtFlowFragment extends IgtResultFragment {
}
