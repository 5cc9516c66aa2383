// Stand-in for the Vault API: the outcome of a deposit or withdrawal.
package net.milkbowl.vault.economy;

public class EconomyResponse {
    public enum ResponseType {
        SUCCESS, FAILURE
    }

    public final double balance;

    public EconomyResponse(double amount, double balance, ResponseType type, String errorMessage) {
        this.balance = balance;
    }
}
