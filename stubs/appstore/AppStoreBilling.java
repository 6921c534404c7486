/*
 * Stand-in for the app store's billing service, which this part of the app cannot reach. It
 * answers every purchase as not bought; only a test's own call to setPaidForTest makes it answer
 * bought.
 */
package appstore;

public final class AppStoreBilling {

	private static boolean paid;

	private AppStoreBilling() {
	}

	/** For tests only: whether later purchases answer bought. */
	public static void setPaidForTest(boolean answerPaid) {
		paid = answerPaid;
	}

	/** Asks to buy the product; true when it is bought. */
	public static boolean purchase(String productId) {
		return paid;
	}
}
