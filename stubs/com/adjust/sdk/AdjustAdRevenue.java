// Stand-in for the Adjust SDK (attribution, not served here): one ad-revenue record.
package com.adjust.sdk;

public class AdjustAdRevenue {
    private final String source;
    private Double revenue;
    private String currency;
    private String adRevenueNetwork;

    public AdjustAdRevenue(String source) { this.source = source; }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public String getAdRevenueNetwork() { return adRevenueNetwork; }

    public void setAdRevenueNetwork(String network) { adRevenueNetwork = network; }

    @Override
    public String toString() {
        return "AdRevenue(source=" + source + ", revenue=" + revenue + " " + currency + ", network=" + adRevenueNetwork + ")";
    }
}
