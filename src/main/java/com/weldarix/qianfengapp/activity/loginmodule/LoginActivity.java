/*
 * An AppCompatActivity subclass that adds no fields or methods.
 */
package com.weldarix.qianfengapp.activity.loginmodule;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {


}
