/*
 * View saved state that carries three ints through a Parcel along with the parent view state.
 * writeToParcel and the Parcel constructor must handle the fields in the same order after the
 * superclass part, or values land in the wrong fields on restore.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SavedState extends View.BaseSavedState {
    /**
     * The platform looks up this static CREATOR to rebuild saved states, and arrays of them, from
     * a Parcel.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override // android.os.Parcelable.Creator
        public SavedState createFromParcel(Parcel source) {
            return new SavedState(source);
        }

        @Override // android.os.Parcelable.Creator
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
    public int firstValue;
    public int secondValue;
    public int thirdValue;

    public int getThirdValue() {
        return this.thirdValue;
    }

    public int getFirstValue() {
        return this.firstValue;
    }

    public int getSecondValue() {
        return this.secondValue;
    }

    public void setThirdValue(int thirdValue) {
        this.thirdValue = thirdValue;
    }

    public void setFirstValue(int lastValue) {
        this.firstValue = lastValue;
    }

    public void setSecondValue(int lastYValue) {
        this.secondValue = lastYValue;
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override // android.view.View.BaseSavedState, android.view.AbsSavedState, android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Superclass state goes first because the Parcel constructor calls super(in) before it
        // reads the three ints; e.g. writing 1, 2, 3 reads back as first 1, second 2, third 3.
        super.writeToParcel(out, flags);
        out.writeInt(this.firstValue);
        out.writeInt(this.secondValue);
        out.writeInt(this.thirdValue);
    }

    public SavedState(Parcel in) {
        super(in);
        this.firstValue = in.readInt();
        this.secondValue = in.readInt();
        this.thirdValue = in.readInt();
    }
}
