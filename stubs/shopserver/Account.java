// Part of the shop backend stand-in: register, sign-in, protocol and config paths.
package shopserver;

class Account {
    static void register(ShopServer server) {
    }
}
