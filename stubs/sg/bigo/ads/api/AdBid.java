// Stand-in for the Bigo ad SDK's sg.bigo.ads.api.AdBid: the price of a loaded ad.
package sg.bigo.ads.api;

public class AdBid {
    private final double price;

    AdBid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }
}
