/*
 * ViewModel with no state or behaviour; its constructor does nothing.
 */
package com.norrovio.enjoyluoyang.my.data;

import androidx.lifecycle.ViewModel;

public class LoginViewModel extends ViewModel {

    public LoginViewModel() {

    }
}
