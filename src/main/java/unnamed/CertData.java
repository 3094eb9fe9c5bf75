package unnamed;

/**
 * A login's answer: the same licence record as UserInfo (status, device token, remaining days),
 * as AdCertManager.loginWithDevice returns it.
 */
public class CertData extends UserInfo {
}
