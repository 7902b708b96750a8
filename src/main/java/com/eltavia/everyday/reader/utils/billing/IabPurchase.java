package com.eltavia.everyday.reader.utils.billing;

import android.util.Base64;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/** Purchase that can check its signature against the app's base64 RSA public key. */
public class IabPurchase extends Purchase {
    private final String mPublicKey;

    public IabPurchase(String itemType, String jsonPurchaseInfo, String signature, String publicKey) throws JSONException {
        super(itemType, jsonPurchaseInfo, signature);
        mPublicKey = publicKey;
    }

    /** True only when the signature is a valid SHA1withRSA signature of the purchase JSON. */
    public boolean verify() {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(mPublicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(getOriginalJson().getBytes());
            return sig.verify(Base64.decode(getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
