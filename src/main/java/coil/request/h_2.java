package coil.request;

/**
 * The image request that e_2.a receives.
 */
public final class h_2 {
}
