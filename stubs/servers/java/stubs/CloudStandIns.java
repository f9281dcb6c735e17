// Starts the stand-ins for the servers of com.briribex.cloud together: the account server
// (AccountServer), the receipt/IAP center (ReceiptServer), the notify center (NotifyServer) and the
// data center (DataCenterServer), each on 127.0.0.1 with a free port. It points the app at them
// through Java system properties holding their base URLs (no trailing slash): stub.member.url,
// stub.iap.url, stub.notify.url, stub.data.url. stop() stops them and clears the properties.
package stubs;

public final class CloudStandIns {
    public static final String MEMBER_URL = "stub.member.url";
    public static final String IAP_URL = "stub.iap.url";
    public static final String NOTIFY_URL = "stub.notify.url";
    public static final String DATA_URL = "stub.data.url";

    private final AccountServer account;
    private final ReceiptServer receipt;
    private final NotifyServer notify;
    private final DataCenterServer dataCenter;

    private CloudStandIns() {
        account = new AccountServer().start();
        receipt = new ReceiptServer(account).start();
        notify = new NotifyServer(account).start();
        dataCenter = new DataCenterServer(account).start();
    }

    public static CloudStandIns start() {
        CloudStandIns s = new CloudStandIns();
        System.setProperty(MEMBER_URL, s.account.baseUrl());
        System.setProperty(IAP_URL, s.receipt.baseUrl());
        System.setProperty(NOTIFY_URL, s.notify.baseUrl());
        System.setProperty(DATA_URL, s.dataCenter.baseUrl());
        return s;
    }

    public void stop() {
        dataCenter.stop();
        notify.stop();
        receipt.stop();
        account.stop();
        System.clearProperty(MEMBER_URL);
        System.clearProperty(IAP_URL);
        System.clearProperty(NOTIFY_URL);
        System.clearProperty(DATA_URL);
    }

    public AccountServer getAccountServer() {
        return account;
    }

    public ReceiptServer getReceiptServer() {
        return receipt;
    }

    public NotifyServer getNotifyServer() {
        return notify;
    }

    public DataCenterServer getDataCenterServer() {
        return dataCenter;
    }
}
