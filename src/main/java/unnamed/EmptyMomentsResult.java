/*
 * A moments load result that carries only a status, with no buffer, page token or update time.
 * MomentsResultOperation builds it from a given status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.Moments;
import com.google.android.gms.plus.model.moments.MomentBuffer;

final class EmptyMomentsResult implements Moments.LoadMomentsResult {

	// ---- Member Fields ----

	final MomentsResultOperation operation;
	
	final Status status;
	
	// ---- Constructor ----

	EmptyMomentsResult(MomentsResultOperation operation, Status status) {
		this.operation = operation;
		this.status = status;
	}

	// ---- Moments.LoadMomentsResult ----

	@Override
	public final MomentBuffer getMomentBuffer() {
		// Callers must handle a null buffer, since this result never holds data.
		return null;
	}

	@Override
	public final String getNextPageToken() {
		return null;
	}

	@Override
	public final Status getStatus() {
		return this.status;
	}

	@Override
	public final String getUpdated() {
		return null;
	}

	/**
	 * There is nothing to release, because no buffer is ever held.
	 */
	@Override
	public final void release() {
	}

}
