// Stand-in for androidx.lifecycle.MutableLiveData (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle;

/** A {@link LiveData} whose value anyone may set. */
public class MutableLiveData<T> extends LiveData<T> {

    public MutableLiveData(T value) {
        super(value);
    }

    public MutableLiveData() {
        super();
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
