// Stand-in for Matisse's MatisseActivity (library not served): the picker screen's type, an
// AppCompatActivity; the app picks media through the system picker (picker.MatisseUtil).
package com.zhihu.matisse.ui;

import androidx.appcompat.app.AppCompatActivity;

public class MatisseActivity extends AppCompatActivity {
}
