package coil;

/**
 * The event-listener type that e_2 hands out: b is its one instance, c_3 its factory side.
 */
public class c_2 {
    public static final c_2 b = new c_2();

    public static class c_3 {
        public static final a_2 a = new a_2();

        public static class a_2 {
        }
    }
}
