// Part of the shop backend stand-in: the small catalogue and the accounts it starts with.
package shopserver;

class Seed {
    static void fill(Store s) {
    }
}
