/*
 * Sends a credential-save request to the credentials service and supplies the result for the
 * outcome. transact builds a SaveStatusCallback bound to this call and a SaveCredentialArgs
 * wrapping the credential. It writes both into a parcel obtained from the service and sends it
 * with request code 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

public final class CredentialSaveRequest extends CredentialApiCall {

    public final Credential credential;

    public CredentialSaveRequest(ApiClient apiClient, Credential credential) {
        super(apiClient);
        this.credential = credential;
    }

    @Override
    public final void transact(CredentialsService service) throws RemoteException {
        // The callback binder is written before the arguments, and the receiving side reads the
        // parcel in the same order.
        SaveStatusCallback callback = new SaveStatusCallback(this);
        SaveCredentialArgs args = new SaveCredentialArgs(this.credential);
        Parcel parcel = service.obtainParcel();
        ParcelHelper.writeBinder(parcel, callback);
        ParcelHelper.writeParcelable(parcel, args);
        service.sendRequest(2, parcel);
    }

    /**
     * The status object itself is returned as the result, unchanged.
     */
    @Override
    public final ApiResult createResult(Status status) {
        return status;
    }
}
