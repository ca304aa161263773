/*
 * Holds one Integer LiveData that getCount creates lazily on the first call and then keeps
 * returning to every observer.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PageViewModel extends ViewModel {

    public MutableLiveData<Integer> count ;

    public MutableLiveData<Integer> getCount() {
        if (count==null){
            count = new MutableLiveData<>();
        }
        return count;
    }
}
